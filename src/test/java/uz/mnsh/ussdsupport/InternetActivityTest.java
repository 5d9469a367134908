/*
 * Drives both operators' internet screens through the pager. page turns to a tab and finds its
 * fragment's list, row scrolls to one row, and a click must dial that row's code. The last test
 * checks that the back key first hides the details panel and only a second press leaves.
 */
package uz.mnsh.ussdsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uz.mnsh.ussdsupport.AppTest.dialed;
import static uz.mnsh.ussdsupport.AppTest.idle;
import static uz.mnsh.ussdsupport.AppTest.row;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.mnsh.ussdsupport.Activity.Mo_Internet_Activity;
import uz.mnsh.ussdsupport.Activity.Uz_Internet_Activity;

@RunWith(RobolectricTestRunner.class)
public class InternetActivityTest {

    /** Turns the pager to a page and returns that page's list. */
    private static RecyclerView page(FragmentActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.pager_internet);
        // No smooth scroll, so after idle the fragment for this page is attached and its view
        // exists.
        pager.setCurrentItem(position, false);
        idle();
        // FragmentPagerAdapter tags each fragment "android:switcher:" plus the pager id and the
        // position; the lookup depends on that tag.
        String tag = "android:switcher:" + R.id.pager_internet + ":" + position;
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.list);
    }

    private static int pages(Activity screen) {
        // The count comes from the pager adapter's data list, one page per package group.
        return ((ViewPager) screen.findViewById(R.id.pager_internet)).getAdapter().getCount();
    }

    @Test
    public void uzmobilePagesListPackagesThatDialTheirCodes() {
        Uz_Internet_Activity screen = AppTest.open(R.id.uzmobile_button, R.id.internet_uz, Uz_Internet_Activity.class);
        assertEquals(7, pages(screen));
        row(page(screen, 0), 0).performClick();
        // The dialed URI ends in %23, the encoded '#' that call appends to the stored code.
        assertEquals("tel:*107%23", dialed(screen));

        View night7 = row(page(screen, 2), 2);
        assertEquals(screen.getString(R.string.uz_night_7), ((TextView) night7.findViewById(R.id.internet_name)).getText().toString());
        // internet_code shows testCode with a literal '#', while the click below dials code with
        // '#' encoded as %23.
        assertEquals("*111*2*18*3#", ((TextView) night7.findViewById(R.id.internet_code)).getText().toString());
        night7.performClick();
        assertEquals("tel:*111*2*18*3%23", dialed(screen));
    }

    @Test
    public void mobiuzPagesListPackagesThatDialTheirCodes() {
        Mo_Internet_Activity screen = AppTest.open(R.id.mobiuz_button, R.id.internet_mo, Mo_Internet_Activity.class);
        assertEquals(6, pages(screen));
        row(page(screen, 0), 0).performClick();
        assertEquals("tel:*102%23", dialed(screen));

        View week200 = row(page(screen, 1), 2);
        assertEquals(screen.getString(R.string.mo_week_200), ((TextView) week200.findViewById(R.id.internet_name)).getText().toString());
        week200.performClick();
        assertEquals("tel:*171*105*200*011300348%23", dialed(screen));
    }

    @Test
    public void backClosesTheDetailsPanelFirstThenLeaves() {
        Mo_Internet_Activity screen = AppTest.open(R.id.mobiuz_button, R.id.internet_mo, Mo_Internet_Activity.class);
        View panel = screen.findViewById(R.id.scroll_internet);
        // The details panel starts hidden; the test shows it directly instead of through a row.
        assertEquals(View.GONE, panel.getVisibility());
        panel.setVisibility(View.VISIBLE);
        // While the panel is visible, back hides it and keeps the screen open.
        screen.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(screen.isFinishing());
        // With the panel hidden, back finishes the activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
