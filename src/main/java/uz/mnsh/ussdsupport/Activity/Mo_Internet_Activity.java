/*
 * Shows mobile internet packages as pages of a ViewPager, and makes the back key close a
 * scroll-view panel before it leaves the screen. onCreate inflates the layout and calls loadData.
 * loadData calls loadLists to build six lists of package entries from string resources, wraps each
 * list in a Mo_List_Data_Internet, and hands the six-element result to Mo_Pager_Adapter_Internet
 * together with the fragment manager and this activity. The scroll view and two text views found
 * afterwards are kept in fields. onBackPressed reads the scroll view's visibility to decide
 * whether back hides it or closes the screen, and the action bar's up arrow finishes the activity
 * directly.
 */
package uz.mnsh.ussdsupport.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import uz.mnsh.ussdsupport.Adapter.Mo_Pager_Adapter_Internet;
import uz.mnsh.ussdsupport.R;
import uz.mnsh.ussdsupport.models.Mo_Base_Data_Internet;
import uz.mnsh.ussdsupport.models.Mo_Button_Data_Internet;
import uz.mnsh.ussdsupport.models.Mo_List_Data_Internet;
import uz.mnsh.ussdsupport.models.Mo_My_Data_Internet;

public class Mo_Internet_Activity extends AppCompatActivity {

    /**
     * Holds six wrappers, one per list built in loadLists, in the order loadData adds them. This
     * is the list the pager adapter receives, so this order is the order the adapter sees.
     */
    private ArrayList<Mo_List_Data_Internet> data;
    /**
     * Each category list holds Mo_Base_Data_Internet entries. loadLists puts one
     * Mo_Button_Data_Internet first and Mo_My_Data_Internet entries after it, so both types have
     * to be subtypes of Mo_Base_Data_Internet for those adds to compile.
     */
    private ArrayList<Mo_Base_Data_Internet> month_internet;
    private ArrayList<Mo_Base_Data_Internet> week_internet;
    private ArrayList<Mo_Base_Data_Internet> day_internet;
    private ArrayList<Mo_Base_Data_Internet> onnet_internet;
    private ArrayList<Mo_Base_Data_Internet> night_vip_internet;
    private ArrayList<Mo_Base_Data_Internet> night_month_internet;
    /**
     * Assigned in onCreate after the adapter is set. Unlike the list fields, these three view
     * fields have package-private access.
     */
    ScrollView scrollView;
    TextView textName,textDescription;

    @Override
    public void onBackPressed() {

        // Back is handled in two stages: a VISIBLE panel is hidden and the activity stays open,
        // and only a GONE panel lets the default back behaviour run. A panel in the INVISIBLE
        // state matches neither branch, so back then has no effect.
        if(scrollView.getVisibility() == View.VISIBLE){
            scrollView.setVisibility(View.GONE);
        }else if(scrollView.getVisibility() == View.GONE){
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, because the pager and the
        // panel views come from it.
        setContentView(R.layout.mo_activity_internet);

        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // depends on the theme having one. Enabling the up arrow is what lets onSupportNavigateUp
        // be reached.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.internet_packets));

        // Must run before the adapter is created, because the adapter is given the data field and
        // would otherwise receive null.
        loadData();

        ViewPager viewPager = findViewById(R.id.pager_internet);
        // The six-element data list is passed as built by loadData, together with the support
        // fragment manager and the activity itself.
        viewPager.setAdapter(new Mo_Pager_Adapter_Internet(getSupportFragmentManager(), data, this));

        // scrollView must be assigned before any back press, since onBackPressed calls
        // getVisibility on it without a null check.
        scrollView = findViewById(R.id.scroll_internet);
        textName = findViewById(R.id.text_internet_name);
        textDescription = findViewById(R.id.text_internet_des);
    }

    /**
     * Builds the data field in a fixed order: month, week, day, onnet, night VIP, night month.
     * Index 0 holds the month list and index 5 the night-month list. loadLists has to run first,
     * because each wrapper is built from the list field's current value, which is null until
     * loadLists assigns it.
     */
    private void loadData(){
        loadLists();

        data = new ArrayList<>();
        data.add(new Mo_List_Data_Internet(month_internet));
        data.add(new Mo_List_Data_Internet(week_internet));
        data.add(new Mo_List_Data_Internet(day_internet));
        data.add(new Mo_List_Data_Internet(onnet_internet));
        data.add(new Mo_List_Data_Internet(night_vip_internet));
        data.add(new Mo_List_Data_Internet(night_month_internet));
    }

    /**
     * Fills the six category fields with new lists each time it runs. Every list starts with one
     * Mo_Button_Data_Internet built from the mo_RemainTrafBtn text and a short code without a
     * trailing '#'. Mo_My_Data_Internet entries follow, whose arguments are, in order: a name
     * resource, a price resource, a code string, a duration resource, and the same code string
     * with '#' appended.
     */
    private void loadLists(){
        month_internet = new ArrayList<>();
        // The month, week and day lists share the button code "*102"; the other three lists each
        // use their own button code.
        month_internet.add(new Mo_Button_Data_Internet(getResources().getString(R.string.mo_RemainTrafBtn),"*102"));
        // Worked example: the third argument "*171*019*1*011300348" and the fifth
        // "*171*019*1*011300348#" differ only by the final '#', so an edit to one must be made to
        // the other. All month entries share the "*171*019*" prefix, the package_day_30 duration
        // and the same final segment.
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_300),getResources().getString(R.string.mo_month_300_price),"*171*019*1*011300348",getResources().getString(R.string.package_day_30),"*171*019*1*011300348#"));
        // The per-entry segment in the month list is not the size in the resource name: the 500
        // entry uses 7, 1000 uses 2 and 2000 uses 5. A new month entry therefore needs its exact
        // code string copied rather than derived.
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_500),getResources().getString(R.string.mo_month_500_price),"*171*019*7*011300348",getResources().getString(R.string.package_day_30),"*171*019*7*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_1000),getResources().getString(R.string.mo_month_1000_price),"*171*019*2*011300348",getResources().getString(R.string.package_day_30),"*171*019*2*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_2000),getResources().getString(R.string.mo_month_2000_price),"*171*019*5*011300348",getResources().getString(R.string.package_day_30),"*171*019*5*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_3000),getResources().getString(R.string.mo_month_3000_price),"*171*019*3*011300348",getResources().getString(R.string.package_day_30),"*171*019*3*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_5000),getResources().getString(R.string.mo_month_5000_price),"*171*019*4*011300348",getResources().getString(R.string.package_day_30),"*171*019*4*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_10000),getResources().getString(R.string.mo_month_10000_price),"*171*019*6*011300348",getResources().getString(R.string.package_day_30),"*171*019*6*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_20000),getResources().getString(R.string.mo_month_20000_price),"*171*019*8*011300348",getResources().getString(R.string.package_day_30),"*171*019*8*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_30000),getResources().getString(R.string.mo_month_30000_price),"*171*019*9*011300348",getResources().getString(R.string.package_day_30),"*171*019*9*011300348#"));
        month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_month_50000),getResources().getString(R.string.mo_month_50000_price),"*171*019*10*011300348",getResources().getString(R.string.package_day_30),"*171*019*10*011300348#"));

        // Week entries use the "*171*105*" prefix and package_day_7. Here the per-entry segment
        // equals the number in the resource name; for example, mo_week_200 goes with
        // "*171*105*200*011300348".
        week_internet = new ArrayList<>();
        week_internet.add(new Mo_Button_Data_Internet(getResources().getString(R.string.mo_RemainTrafBtn),"*102"));
        week_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_week_100),getResources().getString(R.string.mo_week_100_price),"*171*105*100*011300348",getResources().getString(R.string.package_day_7),"*171*105*100*011300348#"));
        week_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_week_200),getResources().getString(R.string.mo_week_200_price),"*171*105*200*011300348",getResources().getString(R.string.package_day_7),"*171*105*200*011300348#"));
        week_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_week_300),getResources().getString(R.string.mo_week_300_price),"*171*105*300*011300348",getResources().getString(R.string.package_day_7),"*171*105*300*011300348#"));

        // Day entries follow the same scheme with the "*171*204*" prefix and package_day_1, in ten
        // entries from mo_day_50 to mo_day_10000.
        day_internet = new ArrayList<>();
        day_internet.add(new Mo_Button_Data_Internet(getResources().getString(R.string.mo_RemainTrafBtn),"*102"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_50),getResources().getString(R.string.mo_day_50_price),"*171*204*50*011300348", getResources().getString(R.string.package_day_1),"*171*204*50*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_100),getResources().getString(R.string.mo_day_100_price),"*171*204*100*011300348", getResources().getString(R.string.package_day_1),"*171*204*100*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_200),getResources().getString(R.string.mo_day_200_price),"*171*204*200*011300348", getResources().getString(R.string.package_day_1),"*171*204*200*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_300),getResources().getString(R.string.mo_day_300_price),"*171*204*300*011300348", getResources().getString(R.string.package_day_1),"*171*204*300*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_500),getResources().getString(R.string.mo_day_500_price),"*171*204*500*011300348", getResources().getString(R.string.package_day_1),"*171*204*500*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_1000),getResources().getString(R.string.mo_day_1000_price),"*171*204*1000*011300348", getResources().getString(R.string.package_day_1),"*171*204*1000*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_2000),getResources().getString(R.string.mo_day_2000_price),"*171*204*2000*011300348", getResources().getString(R.string.package_day_1),"*171*204*2000*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_3000),getResources().getString(R.string.mo_day_3000_price),"*171*204*3000*011300348", getResources().getString(R.string.package_day_1),"*171*204*3000*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_5000),getResources().getString(R.string.mo_day_5000_price),"*171*204*5000*011300348", getResources().getString(R.string.package_day_1),"*171*204*5000*011300348#"));
        day_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_day_10000),getResources().getString(R.string.mo_day_10000_price),"*171*204*10000*011300348", getResources().getString(R.string.package_day_1),"*171*204*10000*011300348#"));

        onnet_internet = new ArrayList<>();
        // The onnet button uses "*202" instead of "*102", and its entries use the "*171*202*"
        // prefix with package_day_30.
        onnet_internet.add(new Mo_Button_Data_Internet(getResources().getString(R.string.mo_RemainTrafBtn),"*202"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_300),getResources().getString(R.string.mo_onnet_300_price),"*171*202*300*011300348", getResources().getString(R.string.package_day_30),"*171*202*300*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_500),getResources().getString(R.string.mo_onnet_500_price),"*171*202*500*011300348",getResources().getString(R.string.package_day_30),"*171*202*500*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_1000),getResources().getString(R.string.mo_onnet_1000_price),"*171*202*1000*011300348",getResources().getString(R.string.package_day_30),"*171*202*1000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_2000),getResources().getString(R.string.mo_onnet_2000_price),"*171*202*2000*011300348",getResources().getString(R.string.package_day_30),"*171*202*2000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_3000),getResources().getString(R.string.mo_onnet_3000_price),"*171*202*3000*011300348",getResources().getString(R.string.package_day_30),"*171*202*3000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_5000),getResources().getString(R.string.mo_onnet_5000_price),"*171*202*5000*011300348",getResources().getString(R.string.package_day_30),"*171*202*5000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_10000),getResources().getString(R.string.mo_onnet_10000_price),"*171*202*10000*011300348",getResources().getString(R.string.package_day_30),"*171*202*10000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_20000),getResources().getString(R.string.mo_onnet_20000_price),"*171*202*20000*011300348",getResources().getString(R.string.package_day_30),"*171*202*20000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_30000),getResources().getString(R.string.mo_onnet_30000_price),"*171*202*30000*011300348",getResources().getString(R.string.package_day_30),"*171*202*30000*011300348#"));
        onnet_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_onnet_50000),getResources().getString(R.string.mo_onnet_50000_price),"*171*202*50000*011300348",getResources().getString(R.string.package_day_30),"*171*202*50000*011300348#"));

        // In the night VIP list the duration differs per entry and matches the per-entry segment:
        // segment 1 goes with package_day_1, 7 with package_day_7 and 30 with package_day_30. Its
        // button code "*200*1" is the only one with two segments.
        night_vip_internet = new ArrayList<>();
        night_vip_internet.add(new Mo_Button_Data_Internet(getResources().getString(R.string.mo_RemainTrafBtn),"*200*1"));
        night_vip_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_1),getResources().getString(R.string.mo_night__1_price),"*171*200*1*011300348",getResources().getString(R.string.package_day_1),"*171*200*1*011300348#"));
        night_vip_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_7),getResources().getString(R.string.mo_night_7_price),"*171*200*7*011300348",getResources().getString(R.string.package_day_7),"*171*200*7*011300348#"));
        night_vip_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_30),getResources().getString(R.string.mo_night_30_price),"*171*200*30*011300348",getResources().getString(R.string.package_day_30),"*171*200*30*011300348#"));

        // Night month entries use the "*171*203*" prefix, package_day_30 and the button code
        // "*203". Their segments jump from 20000 to 50000, with no 30000 entry.
        night_month_internet = new ArrayList<>();
        night_month_internet.add(new Mo_Button_Data_Internet(getResources().getString(R.string.mo_RemainTrafBtn),"*203"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_1000),getResources().getString(R.string.mo_night_month_1000_price),"*171*203*1000*011300348",getResources().getString(R.string.package_day_30),"*171*203*1000*011300348#"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_2000),getResources().getString(R.string.mo_night_month_2000_price),"*171*203*2000*011300348",getResources().getString(R.string.package_day_30),"*171*203*2000*011300348#"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_3000),getResources().getString(R.string.mo_night_month_3000_price),"*171*203*3000*011300348",getResources().getString(R.string.package_day_30),"*171*203*3000*011300348#"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_5000),getResources().getString(R.string.mo_night_month_5000_price),"*171*203*5000*011300348",getResources().getString(R.string.package_day_30),"*171*203*5000*011300348#"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_10000),getResources().getString(R.string.mo_night_month_10000_price),"*171*203*10000*011300348",getResources().getString(R.string.package_day_30),"*171*203*10000*011300348#"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_20000),getResources().getString(R.string.mo_night_month_20000_price),"*171*203*20000*011300348",getResources().getString(R.string.package_day_30),"*171*203*20000*011300348#"));
        night_month_internet.add(new Mo_My_Data_Internet(getResources().getString(R.string.mo_night_month_50000),getResources().getString(R.string.mo_night_month_50000_price),"*171*203*50000*011300348",getResources().getString(R.string.package_day_30),"*171*203*50000*011300348#"));
    }

    /**
     * The up arrow finishes the activity directly instead of going through onBackPressed, so an
     * open scroll panel does not keep the screen open here. Returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
