/*
 * Shows a fixed list of tariffs built from string resources in a RecyclerView and turns a row tap
 * into a USSD dial. onCreate builds the list, then an adapter over it, then attaches both to the
 * view. The click listener maps each row position to a hard-coded code, asks for confirmation in a
 * dialog and, on confirmation, launches ACTION_CALL with the code followed by an encoded "#". Rows
 * and codes line up only through the order in which createList adds entries, and dialing needs the
 * CALL_PHONE permission, which a tap requests when it is missing.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.Adapter.MoAdapter;
import uz.mnsh.ussdsupport.ItemTariff;
import uz.mnsh.ussdsupport.R;

public class MoTariffsActivity extends AppCompatActivity {
    /**
     * Passed with the CALL_PHONE permission request so that the permission result can be told
     * apart from other requests this activity makes.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    /**
     * Assigned in buildRecyclerView and attached to the layout manager and adapter back in
     * onCreate, so it stays null until buildRecyclerView has run.
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MoAdapter mAdapter;
    /**
     * Holds fifteen tariffs in the order createList adds them; an entry's index is the adapter
     * position that the click switch receives.
     */
    ArrayList<ItemTariff> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before buildRecyclerView looks up R.id.recyclerview,
        // or findViewById finds no view.
        setContentView(R.layout.activity_mo_tariffs);

        // Set ToolBar
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primarydark_mobi)));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primarydark_mobi));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.tariffs));

        // createList must run first because buildRecyclerView builds the adapter from arrayList;
        // swapping the two calls would hand MoAdapter a null list.
        createList();
        buildRecyclerView();
        // mLayoutManager and mAdapter are only created inside buildRecyclerView, so these two
        // lines must come after that call.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to whatever started it; returning true tells AppCompat
        // that the Up press has been handled.
        finish();
        return true;
    }

    private void createList() {
        // A fresh list on each call, so running createList again replaces the entries rather than
        // appending duplicates.
        arrayList = new ArrayList<>();
        // Every entry shares the tariff_payment and tariff_start strings, and only the title,
        // price, SMS, minute and internet strings vary; arguments follow ItemTariff's constructor
        // order, so swapping two swaps what that row shows.
        arrayList.add(new ItemTariff(getResources().getString(R.string.yorqin_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.yorqin_price)
                , getResources().getString(R.string.yorqin_sms)
                , getResources().getString(R.string.yorqin_minute)
                , getResources().getString(R.string.yorqin_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.chilla_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.chilla_price)
                , getResources().getString(R.string.chilla_sms)
                , getResources().getString(R.string.chilla_minute)
                , getResources().getString(R.string.chilla_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.terminal_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.terminal_price)
                , getResources().getString(R.string.terminal_sms)
                , getResources().getString(R.string.terminal_minute)
                , getResources().getString(R.string.terminal_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi20_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi20_price)
                , getResources().getString(R.string.mobi20_sms)
                , getResources().getString(R.string.mobi20_minute)
                , getResources().getString(R.string.mobi20_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi25_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi25_price)
                , getResources().getString(R.string.mobi25_sms)
                , getResources().getString(R.string.mobi25_minute)
                , getResources().getString(R.string.mobi25_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi30_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi30_price)
                , getResources().getString(R.string.mobi30_sms)
                , getResources().getString(R.string.mobi30_minute)
                , getResources().getString(R.string.mobi30_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi40_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi40_price)
                , getResources().getString(R.string.mobi40_sms)
                , getResources().getString(R.string.mobi40_minute)
                , getResources().getString(R.string.mobi40_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi50_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi50_price)
                , getResources().getString(R.string.mobi50_sms)
                , getResources().getString(R.string.mobi50_minute)
                , getResources().getString(R.string.mobi50_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi70_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi70_price)
                , getResources().getString(R.string.mobi70_sms)
                , getResources().getString(R.string.mobi70_minute)
                , getResources().getString(R.string.mobi70_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi90_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi90_price)
                , getResources().getString(R.string.mobi90_sms)
                , getResources().getString(R.string.mobi90_minute)
                , getResources().getString(R.string.mobi90_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi110_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi110_price)
                , getResources().getString(R.string.mobi110_sms)
                , getResources().getString(R.string.mobi110_minute)
                , getResources().getString(R.string.mobi110_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.mobi150_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.mobi150_price)
                , getResources().getString(R.string.mobi150_sms)
                , getResources().getString(R.string.mobi150_minute)
                , getResources().getString(R.string.mobi150_internet)
                , getResources().getString(R.string.tariff_start)));

        // The last three entries become positions 12, 13 and 14 in the click switch; inserting or
        // removing a tariff anywhere above shifts every later row onto another code.
        arrayList.add(new ItemTariff(getResources().getString(R.string.omad_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.omad_price)
                , getResources().getString(R.string.omad_sms)
                , getResources().getString(R.string.omad_minute)
                , getResources().getString(R.string.omad_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.gapyoq_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.gapyoq_price)
                , getResources().getString(R.string.gapyoq_sms)
                , getResources().getString(R.string.gapyoq_minute)
                , getResources().getString(R.string.gapyoq_internet)
                , getResources().getString(R.string.tariff_start)));

        arrayList.add(new ItemTariff(getResources().getString(R.string.gapyoqpro_title)
                , getResources().getString(R.string.tariff_payment)
                , getResources().getString(R.string.gapyoqpro_price)
                , getResources().getString(R.string.gapyoqpro_sms)
                , getResources().getString(R.string.gapyoqpro_minute)
                , getResources().getString(R.string.gapyoqpro_internet)
                , getResources().getString(R.string.tariff_start)));
    }

    private void buildRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        // Declares that the list's item contents do not change the RecyclerView's own size, which
        // lets it skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);

        // The adapter is built from the list createList just filled, and the click listener is
        // attached to it in the next step.
        mAdapter = new MoAdapter(arrayList);

        // The listener gets the tapped row's position and picks a dial code purely by that index;
        // a position above 14 matches no case and the tap does nothing.
        mAdapter.setOnItemClickListener(new MoAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // Position 0 shows a fixed toast message instead of a confirmation dialog,
                        // so the first tariff has no code to dial.
                        Toast.makeText(MoTariffsActivity.this, "Faqat yangi ulanishlar uchun", Toast.LENGTH_SHORT).show();
                        break;

                    case 1:
                        // Codes are passed without the closing "#"; call appends it in encoded
                        // form.
                        alertd("*171*042*011300348");
                        break;

                    case 2:
                        // Each remaining case follows the same pattern: the code for that row goes
                        // to alertd, and nothing is dialed until the user confirms.
                        alertd("*171*112*011300348");
                        break;

                    case 3:
                        alertd("*171*120*011300348");
                        break;

                    case 4:
                        alertd("*171*102*011300348");
                        break;

                    case 5:
                        alertd("*171*128*011300348");
                        break;

                    case 6:
                        alertd("*171*122*011300348");
                        break;

                    case 7:
                        alertd("*171*129*011300348");
                        break;

                    case 8:
                        alertd("*171*131*011300348");
                        break;

                    case 9:
                        alertd("*171*132*011300348");
                        break;

                    case 10:
                        alertd("*171*133*011300348");
                        break;

                    case 11:
                        alertd("*171*134*011300348");
                        break;

                    case 12:
                        alertd("*171*044*011300348");
                        break;

                    case 13:
                        alertd("*171*100*011300348");
                        break;

                    case 14:
                        alertd("*171*101*011300348");
                        break;
                }
            }
        });
    }

    private void gointent(String url) {
        // Opens the given URL with whatever app handles ACTION_VIEW for that URI.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void call(String codeUssd) {
        // A bare "#" in a tel: URI would start the fragment part and be cut off the number, so it
        // is percent-encoded; "*171*042*011300348" becomes "tel:*171*042*011300348%23".
        String encodeHash = Uri.encode("#");
        // ACTION_CALL places the call right away, without the dialer confirmation that ACTION_DIAL
        // would show.
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" +codeUssd+encodeHash));
        // ACTION_CALL without CALL_PHONE throws SecurityException, so this check must come before
        // startActivity. When the permission is missing, the tap asks for it and dials nothing
        // this time.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PERMISSION_REQUEST_CODE);
            return;
        }
        // Reached only when CALL_PHONE is already granted, so a first tap on a fresh install ends
        // at the permission request and the user has to tap again to dial.
        startActivity(i);
    }

    private void alertd(String code) {
        // One listener serves both buttons; the which argument tells the positive button from the
        // negative one.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // Uses the code alertd received, captured by this listener, so each dialog
                        // dials only the code of the row that opened it.
                        call(code);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // The cancel button does nothing further; the dialog closes on its own
                        // after either button press.
                        break;
                }
            }
        };

        // The builder takes the activity itself as context, because a dialog needs an activity
        // window to be attached to.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // show() returns at once; dialing happens later and only from the listener, after the user
        // picks the positive button.
        builder.setMessage(R.string.dialog_text).setPositiveButton(R.string.dialog_apply_button, dialogClickListener)
                .setNegativeButton(R.string.dialog_cancel_button, dialogClickListener).show();
    }
}
