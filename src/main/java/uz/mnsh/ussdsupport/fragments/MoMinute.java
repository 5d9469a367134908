/*
 * Lists nine buttons, and each one dials a USSD-style code ending in '#'. onCreateView wires all
 * nine to onClick. onClick maps the view id to a code, appends an encoded '#' and starts
 * ACTION_CALL. When that throws because CALL_PHONE is missing, it requests the permission from the
 * host activity, and the tap dials nothing.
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

public class MoMinute extends Fragment implements View.OnClickListener {
    /**
     * Request code sent with the CALL_PHONE request; it matches the value the other fragments in
     * this package use.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mo_minute, container, false);

        // Every button gets the same handler, so a new button needs both a line here and a case in
        // onClick.
        view.findViewById(R.id.minute60mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute120mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute180mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute300mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute900mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute1200mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.minute1800mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.sms100mo).setOnClickListener(this::onClick);
        view.findViewById(R.id.sms300mo).setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onClick(View v) {


        // '#' must be sent as '%23' inside a tel: URI, because a raw '#' would be parsed as the
        // start of a fragment and dropped.
        String encodeHash = Uri.encode("#");
        Intent call = new Intent(Intent.ACTION_CALL);
        try {
            String callNum=null;
            // Each minuteNNNmo id dials "*103*" followed by its NNN, and each smsNNNmo id dials
            // "*104*" followed by its NNN.
            switch (v.getId()) {
                case R.id.minute60mo:
                    callNum = "*103*60";
                    break;
                case R.id.minute120mo:
                    callNum = "*103*120";
                    break;
                case R.id.minute180mo:
                    callNum = "*103*180";
                    break;
                case R.id.minute300mo:
                    callNum = "*103*300";
                    break;
                case R.id.minute900mo:
                    callNum = "*103*900";
                    break;
                case R.id.minute1200mo:
                    callNum = "*103*1200";
                    break;
                case R.id.minute1800mo:
                    callNum = "*103*1800";
                    break;
                case R.id.sms100mo:
                    callNum = "*104*100";
                    break;
                case R.id.sms300mo:
                    callNum = "*104*300";
                    break;
                default:
                    callNum="null";
                    break;
            }
            // For minute300mo this builds "tel:*103*300%23", so the dialer sends *103*300#.
            call.setData(Uri.parse("tel:" + callNum + encodeHash));
            // Throws SecurityException without CALL_PHONE, because ACTION_CALL places the call
            // directly.
            startActivity(call);
        }catch (Exception e){
            // Only asks for the permission; once it is granted the user has to tap again to dial.
            ActivityCompat.requestPermissions(
                    (Activity) getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }


}
