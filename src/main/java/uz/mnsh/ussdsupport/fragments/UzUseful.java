/*
 * Builds a screen of shortcut buttons for one operator. Six buttons first show a confirmation
 * dialog, and only on confirm place a call to a USSD code with "#" appended. Three buttons open a
 * web page in whatever app handles the link. A dial request goes from the button to alertd, then
 * to the dialog's positive button, then to call, which checks CALL_PHONE before starting the call.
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

public class UzUseful extends Fragment {
    /**
     * Request code passed with the CALL_PHONE request so the permission result can be matched to
     * it.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uz_useful, container, false);

        // Each USSD string is given without its closing "#"; call adds it, so "*111*2*4*1" is
        // dialed as "*111*2*4*1#".
        view.findViewById(R.id.qabul_active).setOnClickListener(v -> {
            alertd("*111*2*4*1", v);
        });
        view.findViewById(R.id.tungi_qong_active).setOnClickListener(v -> {
            alertd("*111*1*16*1", v);
        });
        view.findViewById(R.id.oila_active).setOnClickListener(v -> {
            alertd("*111*1*17*1*1", v);
        });
        view.findViewById(R.id.limitsiz_active).setOnClickListener(v -> {
            alertd("*111*2*15*1", v);
        });
        view.findViewById(R.id.chaqiriq_active).setOnClickListener(v -> {
            alertd("*43", v);
        });
        view.findViewById(R.id.restart_active).setOnClickListener(v -> {
            alertd("*555", v);
        });
        // These three buttons skip the dialog and the permission check and go straight to a
        // browser-type intent.
        view.findViewById(R.id.transfermoney).setOnClickListener(v -> {
            gointent("https://uztelecom.uz/uz/jismoniy-shaxslarga/mobil-aloqa/gsm-2/xizmatlar/tezkor-otkazmalar");
        });
        view.findViewById(R.id.jarimayxq_active).setOnClickListener(v -> {
            gointent("https://uztelecom.uz/uz/jismoniy-shaxslarga/mobil-aloqa/gsm-2/xizmatlar/yhq-jarimalari-haqida-xabar-xizmati");
        });
        view.findViewById(R.id.yashirin_active).setOnClickListener(v -> {
            gointent("https://uztelecom.uz/uz/jismoniy-shaxslarga/mobil-aloqa/gsm-2/xizmatlar/yashirin-qongiroq");
        });
        return view;
    }

    /**
     * number and view are captured by the listener and used only if the user presses the positive
     * button.
     */
    private void alertd(final String number, final View view) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button, or dismissing the dialog, leaves without dialing.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        call(number, view);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_text).setPositiveButton(R.string.dialog_apply_button, dialogClickListener)
                .setNegativeButton(R.string.dialog_cancel_button, dialogClickListener).show();
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app can handle the VIEW
     * intent for the URL.
     */
    private void gointent(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    /**
     * Without CALL_PHONE it asks for the permission and dials nothing this time.
     */
    private static void call(String number, View view) {
        // "#" is percent-encoded because a raw "#" in a tel: URI starts a fragment and would be
        // cut off; "*43" becomes "tel:*43%23".
        String uri = "tel:" + number + Uri.encode("#");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));
        // Dial only when the CALL_PHONE permission is already granted
        if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The cast requires the view to be hosted directly in an Activity context, otherwise
            // it throws ClassCastException.
            ActivityCompat.requestPermissions((Activity) view.getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
            return;
        }
        // Uses the view's context because the method is static and has no fragment to call
        // startActivity on.
        view.getContext().startActivity(intent);
    }
}
