/*
 * Offers twenty-one buttons that dial either a USSD-style code or a plain number. onClick maps
 * each view id to one of two helpers. callHashtag appends an encoded '#' to codes, while call
 * dials numbers unchanged. Both start ACTION_CALL and fall back to requesting CALL_PHONE from the
 * host activity when starting the call throws.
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

public class UzServices extends Fragment  implements View.OnClickListener {
    /**
     * Request code attached to the CALL_PHONE request, equal to the one used by the other
     * fragments here.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uz_services, container, false);


        // The fragment itself is the listener for all twenty-one buttons.
        view.findViewById(R.id.usuz_balance).setOnClickListener(this);
        view.findViewById(R.id.usuz_operator).setOnClickListener(this);
        view.findViewById(R.id.usuz_4glte).setOnClickListener(this);
        view.findViewById(R.id.usuz_4glteoff).setOnClickListener(this);
        view.findViewById(R.id.usuz_peread).setOnClickListener(this);
        view.findViewById(R.id.minute_change_internet).setOnClickListener(this);
        view.findViewById(R.id.internet_change_minute).setOnClickListener(this);
        view.findViewById(R.id.no_number_on).setOnClickListener(this);
        view.findViewById(R.id.no_number_of).setOnClickListener(this);
        view.findViewById(R.id.free_minute_uz_on).setOnClickListener(this);
        view.findViewById(R.id.free_minute_uz_of).setOnClickListener(this);
        view.findViewById(R.id.restart_uz).setOnClickListener(this);
        view.findViewById(R.id.residue).setOnClickListener(this);
        view.findViewById(R.id.pasport_number).setOnClickListener(this);
        view.findViewById(R.id.sizga_qongiroq_qilishdi_on).setOnClickListener(this);
        view.findViewById(R.id.sizga_qongiroq_qilishdi_of).setOnClickListener(this);
        view.findViewById(R.id.us_fireman).setOnClickListener(this);
        view.findViewById(R.id.us_police).setOnClickListener(this);
        view.findViewById(R.id.us_ambulance).setOnClickListener(this);
        view.findViewById(R.id.us_gas).setOnClickListener(this);
        view.findViewById(R.id.us_help).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every registered id has a case; without a default, any other id is ignored.
        switch (v.getId()){
            case R.id.usuz_balance: callHashtag("*100"); break;
            case R.id.residue: callHashtag("*100*2"); break;
            case R.id.pasport_number: callHashtag("*100*5"); break;
            // call adds no '#', so this dials "tel:1099" as an ordinary number.
            case R.id.usuz_operator: call("1099"); break;
            case R.id.us_fireman: call("101"); break;
            case R.id.us_police: call("102"); break;
            case R.id.us_ambulance: call("103"); break;
            case R.id.us_gas: call("104"); break;
            case R.id.us_help: call("1050"); break;
            case R.id.usuz_4glte: callHashtag("*111*2*7*1"); break;
            case R.id.usuz_4glteoff: callHashtag("*111*2*7*2"); break;
            case R.id.no_number_on: callHashtag("*111*1*6*1"); break;
            case R.id.no_number_of: callHashtag("*111*1*6*2"); break;
            case R.id.internet_change_minute: callHashtag("*545*2"); break;
            case R.id.minute_change_internet: callHashtag("*545*1"); break;
            case R.id.free_minute_uz_on: callHashtag("*111*1*15*1"); break;
            case R.id.free_minute_uz_of: callHashtag("*111*1*15*2"); break;
            case R.id.sizga_qongiroq_qilishdi_on: callHashtag("*111*2*4*1"); break;
            case R.id.sizga_qongiroq_qilishdi_of: callHashtag("*111*2*4*2"); break;
            case R.id.restart_uz: callHashtag("*555"); break;
            case R.id.usuz_peread:
                // callHashtag does not encode its argument, so the inner '#' is encoded here; the
                // URI is "tel:*%2367%23", dialed as *#67#.
                String encodeHash = Uri.encode("#");
                callHashtag("*"+encodeHash+"67"); break;
        }
    }

    private void gointent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Expects code without a trailing '#' and with any inner '#' already encoded; for example,
     * "*555" becomes "tel:*555%23".
     */
    private void callHashtag(String code) {
        try {
            String encodeHash = Uri.encode("#");
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + code + encodeHash));
            // Any exception here, including the SecurityException thrown without CALL_PHONE, leads
            // to the permission request.
            startActivity(call);
        } catch (Exception e) {
            // This tap is dropped, so after granting the permission the user must press again; the
            // context must be an Activity for the cast.
            ActivityCompat.requestPermissions(
                    (Activity) getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Dials number verbatim with no '#' appended, for ordinary short numbers.
     */
    private void call(String number) {
        try {
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + number));
            startActivity(call);
        } catch (Exception e) {
            // Same fallback as callHashtag: it asks for CALL_PHONE and does not retry the call.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }
}
