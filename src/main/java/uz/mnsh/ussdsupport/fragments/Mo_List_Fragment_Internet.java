/*
 * Displays a list of items in a vertical RecyclerView. getInstance stores the list in the
 * fragment's arguments under "DATA". onCreateView reads it back from there and hands it to the
 * adapter. The fragment therefore has to be created through getInstance, or its arguments are
 * absent when the view is built.
 */
package uz.mnsh.ussdsupport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import uz.mnsh.ussdsupport.Adapter.Mo_Recycler_View_Adapter_Internet;
import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.models.Mo_Base_Data_Internet;

public class Mo_List_Fragment_Internet extends Fragment implements Serializable {
    /**
     * Rebuilt on every onCreateView, so it always wraps the list last read from the arguments.
     */
    Mo_Recycler_View_Adapter_Internet adapter;
    ArrayList<Mo_Base_Data_Internet> data;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mo_fragment_list_internet,container,false);
        RecyclerView recyclerView = v.findViewById(R.id.list);
        // getArguments() is null unless the fragment came from getInstance, and the unchecked cast
        // trusts that "DATA" holds an ArrayList of these items.
        data = (ArrayList<Mo_Base_Data_Internet>) getArguments().getSerializable("DATA");
        adapter = new Mo_Recycler_View_Adapter_Internet(data);
        // The adapter receives the list object read from the arguments.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return v;
    }

    /**
     * Stores data under "DATA", the key onCreateView reads. The elements must be Serializable once
     * the Bundle is written to a Parcel.
     */
    public static Mo_List_Fragment_Internet getInstance(ArrayList<Mo_Base_Data_Internet> data){
        // Arguments survive fragment re-creation by the framework, unlike constructor parameters,
        // which is why the list travels in a Bundle.
        Mo_List_Fragment_Internet fragment = new Mo_List_Fragment_Internet();
        Bundle bundle = new Bundle();
        // The key must stay "DATA" to match the read in onCreateView.
        bundle.putSerializable("DATA",data);
        fragment.setArguments(bundle);
        return fragment;
    }

}
