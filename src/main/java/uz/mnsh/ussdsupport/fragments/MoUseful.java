/*
 * Gives two kinds of buttons. Four of them dial a USSD-style code only after the user confirms in
 * an alert dialog. Five of them open a web page in whatever app handles ACTION_VIEW. alertd builds
 * the confirmation dialog and, on the positive button, hands the code and the clicked view to the
 * static call. call checks CALL_PHONE before dialing.
 */
package uz.mnsh.ussdsupport.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import uz.mnsh.ussdsupport.R;

public class MoUseful extends Fragment {
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mo_useful, container, false);

        // Each of these four buttons passes its code without '#'; call appends the encoded '#'
        // after confirmation.
        view.findViewById(R.id.mo_antiaon_active).setOnClickListener(v -> {
            alertd("*111*0101", v);
        });
        view.findViewById(R.id.mo_missed_active).setOnClickListener(v -> {
            alertd("*111*0131", v);
        });
        view.findViewById(R.id.mo_chiquvchi_active).setOnClickListener(v -> {
            alertd("*33*0000", v);
        });
        view.findViewById(R.id.save_number_active).setOnClickListener(v -> {
            alertd("*111*0161", v);
        });


        // These buttons open a URL and need no phone permission.
        view.findViewById(R.id.change_num).setOnClickListener(v -> {
            gointent("https://mobi.uz/uz/comfortable/managecalls/21545/");
        });
        view.findViewById(R.id.onceAntiaon).setOnClickListener(v -> {
            gointent("https://mobi.uz/ru/comfortable/managecalls/10960/");
        });
        view.findViewById(R.id.mo_callme_active).setOnClickListener(v -> {
            gointent("https://corp.mobi.uz/uz/comfortable/managecalls/11779/");
        });
        view.findViewById(R.id.mo_internet_active).setOnClickListener(v -> {
            gointent("https://corp.mobi.uz/uz/support/system_self_service/10900/");
        });
        view.findViewById(R.id.mo_doimiy_active).setOnClickListener(v -> {
            gointent("https://corp.mobi.uz/uz/internet/mobile_internet/11371/");
        });
        return view;
    }

    /**
     * v is kept so the static call can reach a Context after the dialog closes.
     */
    private void alertd(String ussdCode,View v) {

        // One listener serves both buttons and tells them apart by the which argument.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button does nothing; both buttons dismiss the dialog on their own.
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        call(ussdCode,  v);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        // Requires the fragment to be attached, since the dialog is built on getContext().
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_text)
                .setPositiveButton(R.string.dialog_apply_button, dialogClickListener)
                .setNegativeButton(R.string.dialog_cancel_button, dialogClickListener)
                .show();
    }

    /**
     * The URL is parsed as given and handed to any activity that handles ACTION_VIEW for it.
     */
    private void gointent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * It is static, so it has no fragment methods and takes both its Context and the Activity for
     * the permission request from v.
     */
    private static void call(String ussdCode,View v) {
        String encodeHash = Uri.encode("#");
        Intent call = new Intent(Intent.ACTION_CALL);
        // For "*33*0000" this builds "tel:*33*0000%23", with '#' encoded so the URI parser keeps
        // it.
        call.setData(Uri.parse("tel:" + ussdCode + encodeHash));
        // Without CALL_PHONE it asks for the permission, as the other screens do, and dials
        // nothing this time.
        if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) v.getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
            return;
        }
        // Starts the call from the view's context, because a static method cannot call the
        // fragment's startActivity.
        v.getContext().startActivity(call);
    }

}
