/*
 * Main menu screen for the mobiuz operator, with six cards that all share one onClick. Internet
 * opens Mo_Internet_Activity, and balance shows MoDialogFragment. Tariff opens MoTariffsActivity
 * with no extras. Minute, useful and services all open SecondActivity, telling it which section to
 * show through SELECTED and which operator through COMPANY. Creating the view also recolors the
 * host activity's status bar.
 */
package uz.mnsh.ussdsupport.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import uz.mnsh.ussdsupport.Activity.MoTariffsActivity;
import uz.mnsh.ussdsupport.Activity.Mo_Internet_Activity;
import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.SecondActivity;

public class _MobiuzFragment extends Fragment implements View.OnClickListener {
    /**
     * SELECTED and COMPANY hold the same key strings as in _UzmobileFragment, so one receiving
     * activity can read extras from either operator screen.
     */
    public static final String SELECTED = "selected_menu_uz";
    private String TariffMo = "tariff_mo";
    private String MinuteMo = "minute_mo";
    private String ServicesMo = "services_mo";
    private String UsefulMo = "useful_mo";
    public static final String COMPANY = "company_uz";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobiuz, container, false);
        CardView balance = view.findViewById(R.id.balance_mo);
        CardView internet = view.findViewById(R.id.internet_mo);
        CardView tariff = view.findViewById(R.id.tariff_mo);
        CardView minute = view.findViewById(R.id.minute_mo);
        CardView useful = view.findViewById(R.id.useful_mo);
        CardView services = view.findViewById(R.id.service_mo);
        internet.setOnClickListener(this);
        balance.setOnClickListener(this);
        tariff.setOnClickListener(this);
        minute.setOnClickListener(this);
        useful.setOnClickListener(this);
        services.setOnClickListener(this);
        // Runs on every view creation, so returning to this fragment resets the status bar color;
        // it needs the fragment to be attached to an activity.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.primary_mobi));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.internet_mo) {
            Intent intent = new Intent(getContext(), Mo_Internet_Activity.class);
            intent.putExtra(SELECTED, "internet_mo");
            intent.putExtra(COMPANY, "mobiuz");
            startActivity(intent);
        } else if (view.getId() == R.id.balance_mo) {
            // Shown with the activity's fragment manager under the tag "dialog mobiuz".
            new MoDialogFragment().show(getActivity().getSupportFragmentManager(), "dialog mobiuz");
        } else if (view.getId() == R.id.tariff_mo) {
            startActivity(new Intent(getContext(), MoTariffsActivity.class));
        }  else {
            Intent intent = new Intent(getContext(), SecondActivity.class);
            switch (view.getId()) {
                case R.id.minute_mo:
                    intent.putExtra(SELECTED, MinuteMo);
                    break;
                case R.id.useful_mo:
                    intent.putExtra(SELECTED, UsefulMo);
                    break;
                case R.id.service_mo:
                    intent.putExtra(SELECTED, ServicesMo);
                    break;
            }
            intent.putExtra(COMPANY, "mobiuz");
            startActivity(intent);
        }
    }
}
