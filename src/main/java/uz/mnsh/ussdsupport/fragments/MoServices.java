/*
 * Offers twenty-one buttons that dial codes or numbers, or show a hint. onClick routes USSD-style
 * codes through callHashtag, which appends an encoded '#'. Plain numbers go through call, which
 * dials them unchanged. One button only shows a toast. Both helpers start ACTION_CALL and, when
 * that throws, request CALL_PHONE from the host activity instead of dialing.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import uz.mnsh.ussdsupport.R;

public class MoServices extends Fragment implements View.OnClickListener {
    /**
     * Request code attached to the CALL_PHONE request so the host activity can recognise the
     * result.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mo_services, container, false);

        // All twenty-one registered ids have a case in onClick; an id added here without a case
        // would do nothing on tap.
        view.findViewById(R.id.usmo_internet).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_minute).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_sms).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_bonus).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_myservice).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_4gon).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_4goff).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_credit).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_advert).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_mobile).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_lastpayment).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_myexes).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_dontmoney).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_wait_on).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_pereadres).setOnClickListener(this::onClick);
        view.findViewById(R.id.usmo_phoneime).setOnClickListener(this::onClick);
        view.findViewById(R.id.us_fireman).setOnClickListener(this::onClick);
        view.findViewById(R.id.us_police).setOnClickListener(this::onClick);
        view.findViewById(R.id.us_ambulance).setOnClickListener(this::onClick);
        view.findViewById(R.id.us_gas).setOnClickListener(this::onClick);
        view.findViewById(R.id.us_help).setOnClickListener(this::onClick);

        return view;
    }

    @Override
    public void onClick(View v) {
        // No default branch: an unlisted id is ignored.
        switch (v.getId()) {
            case R.id.usmo_internet:
                callHashtag("*102");
                break;
            case R.id.usmo_minute:
                callHashtag("*103");
                break;
            case R.id.usmo_sms:
                callHashtag("*104");
                break;
            case R.id.usmo_bonus:
                callHashtag("*102*0");
                break;
            case R.id.usmo_myservice:
                callHashtag("*43");
                break;
            case R.id.usmo_4gon:
                callHashtag("*222*1");
                break;
            case R.id.usmo_4goff:
                callHashtag("*222*2");
                break;
            case R.id.usmo_wait_on:
                callHashtag("*43");
                break;
            case R.id.usmo_phoneime:
                // Only shows a long toast and starts no call, so this button never triggers the
                // permission request.
                Toast.makeText(getContext(),"IMEI ni aniqlash uchun *#06# ni tering!",Toast.LENGTH_LONG).show();
                break;
            case R.id.usmo_pereadres:
                // The '#' inside the code is encoded here because callHashtag does not encode its
                // argument; the result is "tel:*%2367%23", dialed as *#67#.
                String encodeHash = Uri.encode("#");
                callHashtag("*"+encodeHash+"67");
                break;

            case R.id.usmo_credit:
                callHashtag("*111*32");
                break;
            case R.id.us_fireman:
                // call adds no trailing '#', so this dials "tel:101" as an ordinary number.
                call("101");
                break;
            case R.id.us_police:
                call("102");
                break;
            case R.id.us_ambulance:
                call("103");
                break;
            case R.id.us_gas:
                call("104");
                break;
            case R.id.us_help:
                call("1050");
                break;
            case R.id.usmo_dontmoney:
                callHashtag("*111*0151");
                break;
            case R.id.usmo_advert:
                callHashtag("*111*0271");
                break;
            case R.id.usmo_lastpayment:
                callHashtag("*111*015");
                break;
            case R.id.usmo_mobile:
                callHashtag("*111*0011");
                break;
            case R.id.usmo_myexes:
                callHashtag("*111*025");
                break;
        }
    }

    /**
     * Appends an encoded "#" to code. Any "#" inside code must already be encoded by the caller.
     */
    private void callHashtag(String code) {
        // Any exception from building or starting the intent is treated as a missing permission.
        try {
            // Encoding is needed because a raw '#' would start the URI fragment and be lost; for
            // example, "*102" becomes "tel:*102%23".
            String encodeHash = Uri.encode("#");
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + code + encodeHash));
            // ACTION_CALL dials without confirmation and throws SecurityException while CALL_PHONE
            // is not granted.
            startActivity(call);
        } catch (Exception e) {
            // The tap is not repeated after the grant, so the user must press the button again;
            // the context must be an Activity for the cast.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * Dials number exactly as given, with no '#' appended, for ordinary short numbers.
     */
    private void call(String number) {
        try {
            Intent call = new Intent(Intent.ACTION_CALL);
            // For "1050" this gives "tel:1050".
            call.setData(Uri.parse("tel:" + number));
            startActivity(call);
        } catch (Exception e) {
            // Same fallback as callHashtag: it requests CALL_PHONE and drops this tap.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }

}
