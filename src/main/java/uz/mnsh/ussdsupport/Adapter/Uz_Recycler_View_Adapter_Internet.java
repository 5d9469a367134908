/*
 * Renders one package group as a mixed list: each item's getType picks a button layout or a
 * package layout. onBindViewHolder fills the row and stores its code in a click listener, and call
 * turns that code into a tel: intent. Permission is not checked beforehand; a failed start
 * triggers the CALL_PHONE request instead.
 */
package uz.mnsh.ussdsupport.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.models.Uz_Base_Data_Internet;
import uz.mnsh.ussdsupport.models.Uz_Button_Data_Internet;
import uz.mnsh.ussdsupport.models.Uz_My_Data_Internet;

/**
 * Rows of one package group: the remaining-traffic button and the packages. Tapping a row dials
 * its code.
 */
public class Uz_Recycler_View_Adapter_Internet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;
    private ArrayList<Uz_Base_Data_Internet> data;

    public Uz_Recycler_View_Adapter_Internet(ArrayList<Uz_Base_Data_Internet> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_BUTTON selects the button layout; every other type falls to the package layout and
        // is later cast to Uz_My_Data_Internet.
        int layout = viewType == Uz_Base_Data_Internet.TYPE_BUTTON ? R.layout.item_internet_button : R.layout.item_internet_data;
        View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; child views are
        // looked up at bind time rather than cached.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        String code;
        if (getItemViewType(position) == Uz_Base_Data_Internet.TYPE_BUTTON) {
            // The button layout's root view must be a TextView, because the row itself is cast and
            // given the text.
            Uz_Button_Data_Internet button = (Uz_Button_Data_Internet) data.get(position);
            ((TextView) row).setText(button.getText());
            code = button.getCode();
        } else {
            Uz_My_Data_Internet item = (Uz_My_Data_Internet) data.get(position);
            ((TextView) row.findViewById(R.id.internet_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.internet_price)).setText(item.getPrice());
            ((TextView) row.findViewById(R.id.internet_day)).setText(item.getDay());
            ((TextView) row.findViewById(R.id.internet_code)).setText(item.getTestCode());
            // The row shows testCode but dials code, so code is kept without its closing '#',
            // which call appends.
            code = item.getCode();
        }
        // Set on every bind, replacing the previous listener, so a recycled row dials its current
        // item's code.
        row.setOnClickListener(v -> call(v, code));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Dials code followed by an encoded "#"; when the call can't start, asks for CALL_PHONE.
     */
    private static void call(View v, String code) {
        try {
            Intent call = new Intent(Intent.ACTION_CALL);
            // Example: code "*107" gives "tel:*107%23", the '#' encoded so it is not taken as a
            // URI fragment.
            call.setData(Uri.parse("tel:" + code + Uri.encode("#")));
            v.getContext().startActivity(call);
        } catch (Exception e) {
            // Any exception from startActivity, such as a SecurityException without CALL_PHONE,
            // leads here. The row's context must be an Activity for this cast to succeed.
            ActivityCompat.requestPermissions((Activity) v.getContext(),
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }
}
