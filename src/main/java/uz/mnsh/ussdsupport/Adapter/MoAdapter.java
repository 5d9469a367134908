/*
 * Binds ItemTariff rows into item_tariff views and forwards button taps to a single listener as
 * adapter positions. The owning screen passes the list at construction and then sets the listener.
 * The adapter keeps that same list reference and reads it on each bind.
 */
package uz.mnsh.ussdsupport.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.ItemTariff;
import uz.mnsh.ussdsupport.R;

/**
 * Tariff rows; a row's button reports that row's position to the listener.
 */
public class MoAdapter extends RecyclerView.Adapter<MoAdapter.TariffViewHolder> {
    private ArrayList<ItemTariff> mTariffs;
    /**
     * Must be set before any row button is tapped, because the click handler calls it without a
     * null check.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MoAdapter(ArrayList<ItemTariff> tariffs) {
        mTariffs = tariffs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the seven views once per inflated row, so each bind only sets text.
     */
    class TariffViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle, mPayment, mPrice, mSms, mMinute, mInternet;
        Button mButton;

        TariffViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tariff_title);
            mPayment = itemView.findViewById(R.id.tariff_payment);
            mPrice = itemView.findViewById(R.id.tariff_price);
            mSms = itemView.findViewById(R.id.tariff_sms);
            mMinute = itemView.findViewById(R.id.tariff_minute);
            mInternet = itemView.findViewById(R.id.tariff_internet);
            mButton = itemView.findViewById(R.id.tariff_button);
            // Attached once per holder, not per bind. getAdapterPosition is read at click time, so
            // a recycled holder reports the position it currently shows.
            mButton.setOnClickListener(v -> mListener.onItemClick(getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public TariffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TariffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tariff, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TariffViewHolder holder, int position) {
        // Every text field is set on each bind, because holders are reused and would otherwise
        // keep the previous tariff's text.
        ItemTariff tariff = mTariffs.get(position);
        holder.mTitle.setText(tariff.getTitle());
        holder.mPayment.setText(tariff.getPayment());
        holder.mPrice.setText(tariff.getPrice());
        holder.mSms.setText(tariff.getSms());
        holder.mMinute.setText(tariff.getMinute());
        holder.mInternet.setText(tariff.getInternet());
        holder.mButton.setText(tariff.getButton());
    }

    @Override
    public int getItemCount() {
        return mTariffs.size();
    }
}
