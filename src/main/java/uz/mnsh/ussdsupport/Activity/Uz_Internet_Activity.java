/*
 * Builds a screen of mobile internet packages sorted into seven groups, each group becoming one
 * ViewPager page. onCreate inflates the layout and calls loadData, which first has loadLists fill
 * seven lists from string resources and fixed code strings. loadData then wraps each list in a
 * Uz_List_Data_Internet and collects the wrappers, in a fixed order, into the list given to the
 * pager adapter. The panel views are looked up only after the adapter is set. Back presses hide
 * that panel when it is visible before they leave the screen, while the toolbar up arrow closes
 * the activity at once.
 */
package uz.mnsh.ussdsupport.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.Adapter.Uz_Pager_Adapter_Internet;
import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.models.Uz_Base_Data_Internet;
import uz.mnsh.ussdsupport.models.Uz_Button_Data_Internet;
import uz.mnsh.ussdsupport.models.Uz_List_Data_Internet;
import uz.mnsh.ussdsupport.models.Uz_My_Data_Internet;

/**
 * Screen of internet packages, one ViewPager page per package group, with a detail panel
 * (scrollView, textName, textDescription) shown on top of the pages.
 */
public class Uz_Internet_Activity extends AppCompatActivity {

    /**
     * One wrapper per group, in the order loadData adds them: month, day, night, month_nonstop,
     * tasix_90, constructor, cmda. It is null until loadData runs, so the pager adapter must not
     * be built before that call.
     */
    private ArrayList<Uz_List_Data_Internet> data;
    
    /**
     * Each list mixes one Uz_Button_Data_Internet and several Uz_My_Data_Internet entries, so the
     * shared element type is Uz_Base_Data_Internet. All seven are null until loadLists assigns
     * fresh lists.
     */
    private ArrayList<Uz_Base_Data_Internet>
            month,
            day,
            night,
            month_nonstop,
            tasix_90,
            constructor,
            cmda;
    
    /**
     * Null until onCreate assigns it, and onBackPressed dereferences it, so a back press must not
     * be handled before onCreate has run.
     */
    ScrollView scrollView;
    /**
     * Package-private rather than private, so other classes in the same package can reach them.
     * They are assigned in onCreate, but this class never writes to them.
     */
    TextView textName, textDescription;
    
    @Override
    public void onBackPressed() {
        // While the panel is shown, back only hides it and keeps the activity open. A second back
        // press then reaches the GONE branch and leaves.
        if (scrollView.getVisibility()==View.VISIBLE) {
            scrollView.setVisibility(View.GONE);
        }
        else if (scrollView.getVisibility()==View.GONE){
            // The superclass call performs the normal back behaviour, which for this activity
            // means closing the screen.
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The superclass must run first, and setContentView must come before any findViewById
        // call, or those lookups find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uz_activity_internet);
        
        // Whether getSupportActionBar returns non-null depends on the activity's theme providing a
        // support action bar. The up arrow shown here is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The string is resolved each time onCreate runs, so a locale change that recreates the
        // activity also updates the title.
        setTitle(getResources().getString(R.string.internet_packets));
        
        // Must run before the adapter is created, because the adapter receives data, which is null
        // until this call.
        loadData();
        
        ViewPager pager = findViewById(R.id.pager_internet);
        // The adapter receives the fragment manager, the seven-group list and this activity. The
        // page order therefore follows the order in which loadData adds the groups.
        pager.setAdapter(new Uz_Pager_Adapter_Internet(getSupportFragmentManager(), data, this));
        
        // These lookups happen after setAdapter, so any code that reads scrollView, textName or
        // textDescription during adapter setup would still see null.
        scrollView = findViewById(R.id.scroll_internet);
        textName = findViewById(R.id.text_internet_name);
        textDescription = findViewById(R.id.text_internet_des);
        
    }
    
    /**
     * Rebuilds data from scratch on every call, so calling it twice replaces the previous wrappers
     * rather than appending seven more.
     */
    private void loadData() {
        
        // Must come first, because the wrappers below are built from the lists this call assigns;
        // without it, each wrapper would get a null list.
        loadLists();
        
        data = new ArrayList<>();
        
        // Adding the groups in this order makes month the first pager page and cmda the seventh.
        // Reordering these lines reorders the pages.
        data.add(new Uz_List_Data_Internet(month));
        data.add(new Uz_List_Data_Internet(day));
        data.add(new Uz_List_Data_Internet(night));
        data.add(new Uz_List_Data_Internet(month_nonstop));
        data.add(new Uz_List_Data_Internet(tasix_90));
        data.add(new Uz_List_Data_Internet(constructor));
        data.add(new Uz_List_Data_Internet(cmda));
        
    }
    
    /**
     * Fills each group list with a Uz_Button_Data_Internet at index 0, followed by package entries
     * in display order. Each package entry takes five arguments: name, price and validity text
     * from resources, then a code string and the same code with a trailing '#'. Sizes come out as
     * month 11, day 4, night 4, month_nonstop 8, tasix_90 4, constructor 6 and cmda 10, each
     * counting the button entry.
     */
    private void loadLists() {
        
        month = new ArrayList<>();
        
        // The same button entry, built from the uz_RemainTrafBtn label and the code "*107", opens
        // every group, so index 0 is never a package. Code that reads packages by position must
        // offset by one.
        month.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        
        
        // The month group holds ten packages, all with the package_day_30 validity text. Their
        // codes differ only in the middle segment, which runs 10072 through 10080 and then 10150
        // for the last entry.
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_500), //packet name
                getResources().getString(R.string.uz_month_500_price),//packet price
                "*147*10072*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10072*94491#"));//testCode
        
        // The fourth argument is the code without '#', and the fifth is identical plus '#'. Here
        // these are "*147*10073*94491" and "*147*10073*94491#". Any new entry should keep the two
        // strings in step.
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_1500), //packet name
                getResources().getString(R.string.uz_month_1500_price),//packet price
                "*147*10073*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10073*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_3000), //packet name
                getResources().getString(R.string.uz_month_3000_price),//packet price
                "*147*10074*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10074*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_5000), //packet name
                getResources().getString(R.string.uz_month_5000_price),//packet price
                "*147*10075*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10075*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_8000), //packet name
                getResources().getString(R.string.uz_month_8000_price),//packet price
                "*147*10076*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10076*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_12000), //packet name
                getResources().getString(R.string.uz_month_12000_price),//packet price
                "*147*10077*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10077*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_20000), //packet name
                getResources().getString(R.string.uz_month_20000_price),//packet price
                "*147*10078*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10078*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_30000), //packet name
                getResources().getString(R.string.uz_month_30000_price),//packet price
                "*147*10079*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10079*94491#"));//testCode
        
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_50000), //packet name
                getResources().getString(R.string.uz_month_50000_price),//packet price
                "*147*10080*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10080*94491#"));//testCode
        
        // The last month entry breaks the consecutive run of middle segments (10080 is followed by
        // 10150), so codes cannot be derived from list position.
        month.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_75000), //packet name
                getResources().getString(R.string.uz_month_75000_price),//packet price
                "*147*10150*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10150*94491#"));//testCode
        
        //----------------------------------------------------------------------------------
        
        day = new ArrayList<>();
        
        // The day group starts with the same button entry as every other group, before its three
        // one-day packages.
        day.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        
        // The day packages all use package_day_1. Their middle segments are 10043, 10050 and
        // 10051, so the codes are not consecutive.
        day.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_day_100), //packet name
                getResources().getString(R.string.uz_day_100_price),//packet price
                "*147*10043*94491",//code
                getResources().getString(R.string.package_day_1),//package day
                "*147*10043*94491#"));//testCode
        
        day.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_day_300), //packet name
                getResources().getString(R.string.uz_day_300_price),//packet price
                "*147*10050*94491",//code
                getResources().getString(R.string.package_day_1),//package day
                "*147*10050*94491#"));//testCode
        
        day.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_day_600), //packet name
                getResources().getString(R.string.uz_day_600_price),//packet price
                "*147*10051*94491",//code
                getResources().getString(R.string.package_day_1),//package day
                "*147*10051*94491#"));//testCode
        
        //----------------------------------------------------------------------------------
        
        night = new ArrayList<>();
        
        // The night group opens with the shared button entry, followed by three packages.
        night.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        
        // Night codes use a different pattern from the other groups, and their last segment does
        // not follow list order. The entries with 1-day, 7-day and 30-day validity end in 1, 3 and
        // 2 respectively.
        night.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_night_1), //packet name
                getResources().getString(R.string.uz_night__1_price),//packet price
                "*111*2*18*1",//code
                getResources().getString(R.string.package_day_1),//package day
                "*111*2*18*1#"));//testCode
        
        // This is the only entry in the file that uses package_day_7.
        night.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_night_7), //packet name
                getResources().getString(R.string.uz_night_7_price),//packet price
                "*111*2*18*3",//code
                getResources().getString(R.string.package_day_7),//package day
                "*111*2*18*3#"));//testCode
        
        // The 30-day night entry ends its code in 2 while appearing third in the list, so
        // reordering entries must carry each code along with its own name and price.
        night.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_night_30), //packet name
                getResources().getString(R.string.uz_night_30_price),//packet price
                "*111*2*18*2",//code
                getResources().getString(R.string.package_day_30),//package day
                "*111*2*18*2#"));//testCode
        
        //----------------------------------------------------------------------------------
        
        month_nonstop = new ArrayList<>();
        
        // The month_nonstop group opens with the shared button entry, followed by seven 30-day
        // packages.
        month_nonstop.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        
        // The first three nonstop entries use 10155 through 10157, and the remaining four use
        // 10151 through 10154. The list is ordered by package rather than by code.
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_3000), //packet name
                getResources().getString(R.string.uz_month_nonstop_3000_price),//packet price
                "*147*10155*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10155*94491#"));//testCode
        
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_5000), //packet name
                getResources().getString(R.string.uz_month_nonstop_5000_price),//packet price
                "*147*10156*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10156*94491#"));//testCode
        
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_8000), //packet name
                getResources().getString(R.string.uz_month_nonstop_8000_price),//packet price
                "*147*10157*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10157*94491#"));//testCode
        
        // From here the middle segment drops back to 10151, continuing the non-ascending code
        // order described for this group.
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_12000), //packet name
                getResources().getString(R.string.uz_month_nonstop_12000_price),//packet price
                "*147*10151*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10151*94491#"));//testCode
        
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_20000), //packet name
                getResources().getString(R.string.uz_month_nonstop_20000_price),//packet price
                "*147*10152*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10152*94491#"));//testCode
        
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_30000), //packet name
                getResources().getString(R.string.uz_month_nonstop_30000_price),//packet price
                "*147*10153*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10153*94491#"));//testCode
        
        month_nonstop.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_month_nonstop_50000), //packet name
                getResources().getString(R.string.uz_month_nonstop_50000_price),//packet price
                "*147*10154*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10154*94491#"));//testCode
        
        //----------------------------------------------------------------------------------
        
        tasix_90 = new ArrayList<>();
        
        // The tasix_90 group opens with the shared button entry, followed by three packages.
        tasix_90.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        
        // Every tasix_90 package uses package_day_90, and their middle segments 10068, 10069 and
        // 10070 are consecutive and in list order. The price id for this entry contains a double
        // underscore, unlike its neighbours, and must be kept exactly as named to match the
        // resource.
        tasix_90.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_day_90_2), //packet name
                getResources().getString(R.string.uz_day_90__2_price),//packet price
                "*147*10068*94491",//code
                getResources().getString(R.string.package_day_90),//package day
                "*147*10068*94491#"));//testCode
        
        tasix_90.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_day_90_10), //packet name
                getResources().getString(R.string.uz_day_90_10_price),//packet price
                "*147*10069*94491",//code
                getResources().getString(R.string.package_day_90),//package day
                "*147*10069*94491#"));//testCode
        
        tasix_90.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_day_90_15), //packet name
                getResources().getString(R.string.uz_day_90_15_price),//packet price
                "*147*10070*94491",//code
                getResources().getString(R.string.package_day_90),//package day
                "*147*10070*94491#"));//testCode
        
        //----------------------------------------------------------------------------------
        
        constructor = new ArrayList<>();
        
        // The constructor group opens with the shared button entry, followed by five 30-day
        // packages.
        constructor.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        
        // The first constructor entry uses 10129, and the following four use 10133 down to 10130.
        // The codes descend as the list goes on, so insertion order and code order differ.
        constructor.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_constructor_100), //packet name
                getResources().getString(R.string.uz_constructor_100_price),//packet price
                "*147*10129*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10129*94491#"));//testCode
        
        constructor.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_constructor_500), //packet name
                getResources().getString(R.string.uz_constructor_500_price),//packet price
                "*147*10133*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10133*94491#"));//testCode
        
        constructor.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_constructor_1000), //packet name
                getResources().getString(R.string.uz_constructor_1000_price),//packet price
                "*147*10132*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10132*94491#"));//testCode
        
        constructor.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_constructor_2000), //packet name
                getResources().getString(R.string.uz_constructor_2000_price),//packet price
                "*147*10131*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10131*94491#"));//testCode
        
        constructor.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_constructor_4000), //packet name
                getResources().getString(R.string.uz_constructor_4000_price),//packet price
                "*147*10130*94491",//code
                getResources().getString(R.string.package_day_30),//package day
                "*147*10130*94491#"));//testCode
        
        //----------------------------------------------------------------------------------
        
        cmda = new ArrayList<>();
        
        // The cmda group opens with the shared button entry. No blank line separates it from the
        // first package, but the structure is the same as in the other groups.
        cmda.add(new Uz_Button_Data_Internet(getResources().getString(R.string.uz_RemainTrafBtn),
                "*107"));
        // The cmda group holds nine 30-day packages whose middle segments run 10134 through 10142
        // in list order, each one higher than the last.
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_150), //packet name
                getResources().getString(R.string.uz_cmda_150_price), //packet price
                "*147*10134*94491", //code
                getResources().getString(R.string.package_day_30), //package day
                "*147*10134*94491#")); //testCode
        
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_350), //packet name
                getResources().getString(R.string.uz_cmda_350_price), //packet price
                "*147*10135*94491", //code
                getResources().getString(R.string.package_day_30), //package day
                "*147*10135*94491#")); //testCode
        
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_700), //packet name
                getResources().getString(R.string.uz_cmda_700_price), //packet price
                "*147*10136*94491", //code
                getResources().getString(R.string.package_day_30), //package day
                "*147*10136*94491#")); //testCode
        
        // From this entry on, the trailing comments use two spaces before the slashes. The
        // constructor arguments keep the same name, price, code, validity and code-with-'#' order.
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_1400),  //packet name
                getResources().getString(R.string.uz_cmda_1400_price), //packet price
                "*147*10137*94491",  //code
                getResources().getString(R.string.package_day_30),  //package day
                "*147*10137*94491#"));  //testCode
        
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_2600),  //packet name
                getResources().getString(R.string.uz_cmda_2600_price), //packet price
                "*147*10138*94491",  //code
                getResources().getString(R.string.package_day_30),  //package day
                "*147*10138*94491#"));  //testCode
        
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_3800),  //packet name
                getResources().getString(R.string.uz_cmda_3800_price), //packet price
                "*147*10139*94491",  //code
                getResources().getString(R.string.package_day_30),  //package day
                "*147*10139*94491#"));  //testCode
        
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_5000),  //packet name
                getResources().getString(R.string.uz_cmda_5000_price), //packet price
                "*147*10140*94491",  //code
                getResources().getString(R.string.package_day_30),  //package day
                "*147*10140*94491#"));  //testCode
        
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_6500),  //packet name
                getResources().getString(R.string.uz_cmda_6500_price), //packet price
                "*147*10141*94491",  //code
                getResources().getString(R.string.package_day_30),  //package day
                "*147*10141*94491#"));  //testCode
        
        // The last cmda entry ends loadLists. Adding a package to any group means adding one more
        // Uz_My_Data_Internet call in the right position within that group's block.
        cmda.add(new Uz_My_Data_Internet(
                getResources().getString(R.string.uz_cmda_13000),  //packet name
                getResources().getString(R.string.uz_cmda_13000_price), //packet price
                "*147*10142*94491",  //code
                getResources().getString(R.string.package_day_30),  //package day
                "*147*10142*94491#"));  //testCode
        
    }
    
    /**
     * Unlike onBackPressed, this does not check the panel first. Pressing the up arrow closes the
     * activity even while the panel is visible.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // finish closes only this activity. It does not navigate to a declared parent.
        finish();
        // Returning true reports that the up navigation was handled.
        return true;
    }
}
