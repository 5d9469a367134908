/*
 * Lists three Uzmobile tariffs and dials a tariff's USSD code once the user confirms. onCreate
 * styles the bars and builds the rows from string resources through createList and tariff. It also
 * wires the MoAdapter click listener to alertd, passing the code at the same index in CODES.
 * alertd shows the dialog; on the positive button, call builds a tel: URI and either starts it or
 * requests CALL_PHONE.
 */
package uz.mnsh.ussdsupport.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.Adapter.MoAdapter;
import uz.mnsh.ussdsupport.ItemTariff;
import uz.mnsh.ussdsupport.R;

/**
 * Uzmobile's tariffs, as MoTariffsActivity shows Mobiuz's: tapping one asks for confirmation and
 * then dials its USSD code. The names and codes are sample data (see README).
 */
public class UzTariffsActivity extends AppCompatActivity {
    /**
     * Identifies the CALL_PHONE request made in call; the two internet adapters use the same
     * value.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    /**
     * One code per row of createList, in the same order, without the closing '#'.
     */
    private static final String[] CODES = {"*111*3*1", "*111*3*2", "*111*3*3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mo_tariffs);

        // The action bar and status bar share primarydark_uzmobile; the up arrow enabled below is
        // handled by onSupportNavigateUp, which finishes the screen.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primarydark_uzmobile)));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primarydark_uzmobile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.tariffs));

        MoAdapter adapter = new MoAdapter(createList());
        // The position indexes CODES, so CODES and createList must keep the same length and order;
        // a fourth tariff without a fourth code would throw ArrayIndexOutOfBoundsException when
        // tapped. Example: the second row's button gives position 1 and code "*111*3*2".
        adapter.setOnItemClickListener(position -> alertd(CODES[position]));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need no relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen, returning to whatever started it rather than to a declared parent.
        finish();
        return true;
    }

    /**
     * Builds one row per tariff from five per-tariff string resources, passed as title, price,
     * sms, minute and internet in that order.
     */
    private ArrayList<ItemTariff> createList() {
        ArrayList<ItemTariff> arrayList = new ArrayList<>();
        arrayList.add(tariff(R.string.uz_start_title, R.string.uz_start_price, R.string.uz_start_sms,
                R.string.uz_start_minute, R.string.uz_start_internet));
        arrayList.add(tariff(R.string.uz_oila_title, R.string.uz_oila_price, R.string.uz_oila_sms,
                R.string.uz_oila_minute, R.string.uz_oila_internet));
        arrayList.add(tariff(R.string.uz_biznes_title, R.string.uz_biznes_price, R.string.uz_biznes_sms,
                R.string.uz_biznes_minute, R.string.uz_biznes_internet));
        return arrayList;
    }

    private ItemTariff tariff(int title, int price, int sms, int minute, int internet) {
        // Every row gets the same payment label and button text; only the five arguments differ
        // between tariffs. Strings are resolved here, so the rows carry text, not resource ids.
        return new ItemTariff(getString(title), getString(R.string.tariff_payment), getString(price),
                getString(sms), getString(minute), getString(internet), getString(R.string.tariff_start));
    }

    /**
     * Dials only when the positive button is pressed and CALL_PHONE is granted, else asks for it.
     */
    private void alertd(String code) {
        // One listener serves both buttons; the negative button falls through and the dialog just
        // dismisses.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                call(code);
            }
        };
        new AlertDialog.Builder(this).setMessage(R.string.dialog_text)
                .setPositiveButton(R.string.dialog_apply_button, dialogClickListener)
                .setNegativeButton(R.string.dialog_cancel_button, dialogClickListener).show();
    }

    private void call(String codeUssd) {
        Intent i = new Intent(Intent.ACTION_CALL);
        // Uri.encode("#") gives "%23"; an unencoded '#' would start the URI fragment and be cut
        // from the number. Example: "*111*3*1" becomes "tel:*111*3*1%23".
        i.setData(Uri.parse("tel:" + codeUssd + Uri.encode("#")));
        // The permission is checked before startActivity; when it is missing, the request is made
        // and the method returns without starting the call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
            return;
        }
        startActivity(i);
    }
}
