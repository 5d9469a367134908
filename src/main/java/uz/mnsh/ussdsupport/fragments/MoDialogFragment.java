/*
 * Shows a dialog with four buttons, and each one dials a fixed USSD-style code ending in '#'.
 * onCreateView inflates the layout and routes the four buttons to onClick. onClick picks the code
 * from the clicked view's id, builds a tel: URI and starts an ACTION_CALL activity. If starting
 * the call throws, it asks the host activity for CALL_PHONE instead and dials nothing on that tap.
 */
package uz.mnsh.ussdsupport.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import uz.mnsh.ussdsupport.R;

public class MoDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Passed with the CALL_PHONE request so the host activity's permission callback can tell this
     * result apart; every fragment here uses the same value.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mo_dialog, container, false);
        // this::onClick registers the same handler as passing this; the four buttons share it and
        // are told apart only by view id.
        view.findViewById(R.id.balance_dialog_mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.traffic_dialog_mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.mynumber_dialog_mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.check_active_dialog_mo).setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onClick(View v) {

        // Uri.encode turns '#' into '%23'; a bare '#' would start a URI fragment and be cut from
        // the dialed number.
        String encodeHash = Uri.encode("#");
        Intent call = new Intent(Intent.ACTION_CALL);
        try {
            String callNum=null;
            switch (v.getId()) {
                case R.id.balance_dialog_mo:
                    callNum = "*100";
                    break;
                case R.id.traffic_dialog_mo:
                    callNum = "*102";
                    break;
                case R.id.mynumber_dialog_mo:
                    callNum = "*150";
                    break;
                case R.id.check_active_dialog_mo:
                    callNum = "*140";
                    break;
                default:
                    callNum="null";
                    break;
            }
            // For the balance button: "tel:" + "*100" + "%23" gives "tel:*100%23", which the
            // dialer reads as *100#.
            call.setData(Uri.parse("tel:" + callNum + encodeHash));
            // ACTION_CALL dials at once without a confirmation screen, and it throws
            // SecurityException while CALL_PHONE is not granted, which lands in the catch below.
            startActivity(call);
        } catch (Exception e) {
            // The failed tap is not repeated after the grant, so the user must press the button
            // again; the cast requires the fragment to be attached to an Activity.
            ActivityCompat.requestPermissions(
                    (Activity) getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }
}
