/*
 * Shows a dialog with five buttons, and each one dials a USSD-style code ending in '#'.
 * onCreateView wires the five buttons to onClick. onClick chooses the code from the clicked view's
 * id, wraps it in a tel: URI with an encoded '#', and starts ACTION_CALL. If that throws, the
 * CALL_PHONE permission is requested from the host activity and nothing is dialed for that tap.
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

public class UzDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Request code that goes with the CALL_PHONE request, the same value used by the other
     * fragments here.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uz_dialog, container, false);
        // Method reference and this register the same listener; the buttons differ only by id
        // inside onClick.
        view.findViewById(R.id.balance_dialog_uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.traffic_dialog_uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.mynumber_dialog_uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.mynumbers_dialog_uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.check_active_dialog_uz).setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Encoded to '%23', because a literal '#' in a URI begins a fragment and would not reach
        // the dialer.
        String encodeHash = Uri.encode("#");
        Intent call = new Intent(Intent.ACTION_CALL);
        try {
            String callNum=null;
            // A new button needs a case here as well as its registration in onCreateView.
            switch (v.getId()) {
                case R.id.balance_dialog_uz:
                    callNum = "*107";
                    break;
                case R.id.traffic_dialog_uz:
                    callNum = "*107";
                    break;
                case R.id.mynumber_dialog_uz:
                    callNum = "*100*4";
                    break;
                case R.id.mynumbers_dialog_uz:
                    callNum = "*100*5";
                    break;
                case R.id.check_active_dialog_uz:
                    callNum = "*111*2*4*4";
                    break;
                default:
                    callNum="null";
                    break;
            }
            // For check_active_dialog_uz this becomes "tel:*111*2*4*4%23", dialed as *111*2*4*4#.
            call.setData(Uri.parse("tel:" + callNum + encodeHash));
            // ACTION_CALL calls directly and throws SecurityException when CALL_PHONE has not been
            // granted.
            startActivity(call);
        } catch (Exception e) {
            // The user must tap again after granting, because this tap is not retried; the
            // fragment's context must be an Activity.
            ActivityCompat.requestPermissions(
                    (Activity) getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }
}
