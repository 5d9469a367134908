/*
 * Lists eight buttons, and each one dials a menu-style USSD code ending in '#'. onCreateView wires
 * the buttons to onClick. onClick maps the view id to a code and appends an encoded '#' before
 * starting ACTION_CALL. A thrown exception leads to a CALL_PHONE request from the host activity
 * instead of a call.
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
import androidx.fragment.app.Fragment;

import uz.mnsh.ussdsupport.R;

public class UzMinute extends Fragment implements View.OnClickListener {

    /**
     * Identifies this screen's CALL_PHONE request in the host activity's permission result, shared
     * with the other fragments.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.uz_minute, container, false);

        // Each registered id needs a matching case in onClick to dial a code.
        view.findViewById(R.id.minute100uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute300uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute600uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute1200uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.sms10uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.sms50uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.sms200uz).setOnClickListener(this::onClick);
        view.findViewById(R.id.sms500uz).setOnClickListener(this::onClick);


        return view;
    }

    @Override
    public void onClick(View v) {
        // Becomes '%23', because an unencoded '#' would be read as a URI fragment marker and lost.
        String encodeHash = Uri.encode("#");
        Intent call = new Intent(Intent.ACTION_CALL);
        try {
            String callNum=null;
            // The minute buttons dial "*111*1*3*" and the sms buttons dial "*111*1*1*", each
            // followed by 1 to 4 in the order listed, from the smallest id to the largest.
            switch (v.getId()) {
                case R.id.minute100uz:
                    callNum = "*111*1*3*1";
                    break;
                case R.id.minute300uz:
                    callNum = "*111*1*3*2";
                    break;
                case R.id.minute600uz:
                    callNum = "*111*1*3*3";
                    break;
                case R.id.minute1200uz:
                    callNum = "*111*1*3*4";
                    break;
                case R.id.sms10uz:
                    callNum = "*111*1*1*1";
                    break;
                case R.id.sms50uz:
                    callNum = "*111*1*1*2";
                    break;
                case R.id.sms200uz:
                    callNum = "*111*1*1*3";
                    break;
                case R.id.sms500uz:
                    callNum = "*111*1*1*4";
                    break;
                default:
                    callNum="null";
            }
            // For sms200uz this gives "tel:*111*1*1*3%23", dialed as *111*1*1*3#.
            call.setData(Uri.parse("tel:" + callNum + encodeHash));
            // Throws SecurityException while CALL_PHONE is not granted, since ACTION_CALL dials
            // without asking.
            startActivity(call);
        }catch (Exception e){
            // Only requests the permission; the user has to press the button again afterwards.
            ActivityCompat.requestPermissions(
                    (Activity) getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }


}
