/*
 * Hosts a single fragment in fragment_container2, chosen from the "selected_menu_uz" intent extra,
 * and tints the action bar and status bar from the "company_uz" extra. onCreate stores the
 * starting intent in a field, applies the colors, enables Up and then calls goFragment, which
 * reads that field to pick the fragment and the title.
 */
package uz.mnsh.ussdsupport;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import uz.mnsh.ussdsupport.fragments.MoMinute;
import uz.mnsh.ussdsupport.fragments.MoServices;
import uz.mnsh.ussdsupport.fragments.MoUseful;
import uz.mnsh.ussdsupport.fragments.UzMinute;
import uz.mnsh.ussdsupport.fragments.UzServices;
import uz.mnsh.ussdsupport.fragments.UzUseful;
import uz.mnsh.ussdsupport.fragments._UzmobileFragment;

public class SecondActivity extends AppCompatActivity {
    String tariflar = "Tariflar";
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // Must be stored before goFragment runs, since that method reads the intent only through
        // this field.
        intent = getIntent();

        // Main color
        if (intent.getStringExtra("company_uz").equals("uzmobile")) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primarydark_uzmobile)));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primarydark_uzmobile));
        } else if (intent.getStringExtra("company_uz").equals("mobiuz")) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primarydark_mobi)));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primarydark_mobi));
        }

        // Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        goFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the caller; returning true marks the Up press as
        // handled.
        finish();
        return true;
    }

    public void goFragment(){
        // Kept as the shown fragment when the menu extra is missing or matches no case.
        Fragment mfragment = new _UzmobileFragment();
        try {
            // A switch on a null String throws NullPointerException, which the catch below
            // absorbs, so a missing extra keeps the default fragment. An unknown value matches no
            // case and also leaves the title unset.
            switch (intent.getStringExtra("selected_menu_uz")) {
                case "minute_uz":
                    mfragment = new UzMinute();
                    getSupportActionBar().setTitle(getResources().getString(R.string.minute_and_sms));
                    break;

                case "useful_uz":
                    mfragment = new UzUseful();
                    getSupportActionBar().setTitle(getResources().getString(R.string.useful));
                    break;

                case "services_uz":
                    mfragment = new UzServices();
                    getSupportActionBar().setTitle(getResources().getString(R.string.services));
                    break;

                case "minute_mo":
                    mfragment = new MoMinute();
                    getSupportActionBar().setTitle(getResources().getString(R.string.minute_and_sms));
                    break;

                case "services_mo":
                    mfragment = new MoServices();
                    getSupportActionBar().setTitle(getResources().getString(R.string.services));
                    break;

                case "useful_mo":
                    mfragment = new MoUseful();
                    getSupportActionBar().setTitle(getResources().getString(R.string.useful));
                    break;
            }
        } catch (Exception e){
            // Missing menu extra or title failure: keep the fragment chosen so far
        }

        // replace removes any fragment already in the container before adding the chosen one, so
        // repeated calls never stack fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container2, mfragment).commit();
    }



}
