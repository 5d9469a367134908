/*
 * Serves one Mo_List_Fragment_Internet per entry of data, each built from that entry's row list.
 * Tab titles come from the mo_internet_pages string array at the same index, so the array needs at
 * least getCount() entries or getPageTitle throws.
 */
package uz.mnsh.ussdsupport.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.fragments.Mo_List_Fragment_Internet;
import uz.mnsh.ussdsupport.models.Mo_List_Data_Internet;

/**
 * One page per package group, in the order of data; titles come from mo_internet_pages.
 */
public class Mo_Pager_Adapter_Internet extends FragmentPagerAdapter {
    private ArrayList<Mo_List_Data_Internet> data;
    private Context context;

    public Mo_Pager_Adapter_Internet(FragmentManager fm, ArrayList<Mo_List_Data_Internet> data, Context context) {
        // Only the visible page's fragment is resumed; the other pages' fragments go no further
        // than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return Mo_List_Fragment_Internet.getInstance(data.get(position).getData());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getStringArray(R.array.mo_internet_pages)[position];
    }
}
