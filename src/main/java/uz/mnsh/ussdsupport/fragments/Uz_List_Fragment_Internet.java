/*
 * Shows a list of Uz_Base_Data_Internet rows in a vertical RecyclerView through
 * Uz_Recycler_View_Adapter_Internet. getInstance stores the list in the fragment arguments under
 * "DATA", and onCreateView reads it back from there. The fragment must therefore be created with
 * getInstance, or getArguments returns null in onCreateView.
 */
package uz.mnsh.ussdsupport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import uz.mnsh.ussdsupport.Adapter.Uz_Recycler_View_Adapter_Internet;
import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.models.Uz_Base_Data_Internet;

public class Uz_List_Fragment_Internet extends Fragment implements Serializable {
    Uz_Recycler_View_Adapter_Internet adapter;
    ArrayList<Uz_Base_Data_Internet> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uz_fragment_list_internet, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        // Unchecked cast; the key has to match the one written in getInstance.
        data = (ArrayList<Uz_Base_Data_Internet>) getArguments().getSerializable("DATA");
        adapter = new Uz_Recycler_View_Adapter_Internet(data);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    public static Uz_List_Fragment_Internet getInstance(ArrayList<Uz_Base_Data_Internet> data) {

        Uz_List_Fragment_Internet fragment = new Uz_List_Fragment_Internet();
        Bundle bundle = new Bundle();
        // Arguments are kept when the system recreates the fragment, so the list survives
        // recreation, unlike a constructor parameter.
        bundle.putSerializable("DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
