/*
 * Main menu screen for the uzmobile operator, with six cards that all share one onClick. Internet
 * opens Uz_Internet_Activity, and balance shows UzDialogFragment. Tariff opens UzTariffsActivity
 * with no extras. Minute, services and useful all open SecondActivity, telling it which section to
 * show through SELECTED and which operator through COMPANY ("uzmobile"). Creating the view also
 * sets the status bar to the uzmobile color.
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

import uz.mnsh.ussdsupport.Activity.UzTariffsActivity;
import uz.mnsh.ussdsupport.Activity.Uz_Internet_Activity;
import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.SecondActivity;

public class _UzmobileFragment extends Fragment implements View.OnClickListener {
    /**
     * Same key strings as _MobiuzFragment; the receiving activity tells the operators apart by the
     * COMPANY value, not by the key.
     */
    public static final String SELECTED = "selected_menu_uz";
    public static final String COMPANY = "company_uz";
    private String TariffUz = "tariff_uz";
    private String MinuteUz = "minute_uz";
    private String ServicesUz = "services_uz";
    private String UsefulUz = "useful_uz";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uzmobile, container, false);
        CardView balance = view.findViewById(R.id.balance_uz);
        CardView internet = view.findViewById(R.id.internet_uz);
        CardView tariff = view.findViewById(R.id.tariff_uz);
        CardView minute = view.findViewById(R.id.minute_uz);
        CardView useful = view.findViewById(R.id.useful_uz);
        CardView services = view.findViewById(R.id.service_uz);
        // The method reference behaves the same as passing this, since the fragment itself
        // implements View.OnClickListener.
        internet.setOnClickListener(this::onClick);
        tariff.setOnClickListener(this::onClick);
        minute.setOnClickListener(this::onClick);
        useful.setOnClickListener(this::onClick);
        services.setOnClickListener(this::onClick);
        balance.setOnClickListener(this::onClick);
        // Runs on every view creation, so coming back to this screen restores its own status bar
        // color.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.primary_uzmobile));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.internet_uz) {
            Intent intent = new Intent(getContext(), Uz_Internet_Activity.class);
            intent.putExtra(SELECTED, "internet_uz");
            intent.putExtra(COMPANY, "uzmobile");
            startActivity(intent);
        } else if (view.getId() == R.id.balance_uz) {
            // Shown with the activity's fragment manager under the tag "dialog uzmobile".
            new UzDialogFragment().show(getActivity().getSupportFragmentManager(), "dialog uzmobile");
        } else if (view.getId() == R.id.tariff_uz) {
            startActivity(new Intent(getContext(), UzTariffsActivity.class));
        } else {
            Intent intent = new Intent(getContext(), SecondActivity.class);
            switch (view.getId()) {
                case R.id.minute_uz:
                    intent.putExtra(SELECTED, MinuteUz);
                    break;
                case R.id.service_uz:
                    intent.putExtra(SELECTED, ServicesUz);
                    break;
                case R.id.useful_uz:
                    intent.putExtra(SELECTED, UsefulUz);
                    break;
            }
            intent.putExtra(COMPANY, "uzmobile");
            startActivity(intent);
        }
    }
}
