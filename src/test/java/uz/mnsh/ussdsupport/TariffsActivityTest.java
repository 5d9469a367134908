/*
 * Robolectric tests for the two tariff-list screens, each opened through AppTest.open with a pair
 * of button ids from the start screen. Each test taps one row's button and then checks the
 * outcome: a toast only, or a confirmation that leads to a dial or a permission request. Tests
 * that expect a dial call grantCallPhone before opening the screen.
 */
package uz.mnsh.ussdsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static uz.mnsh.ussdsupport.AppTest.assertAskedForCallPhone;
import static uz.mnsh.ussdsupport.AppTest.color;
import static uz.mnsh.ussdsupport.AppTest.confirm;
import static uz.mnsh.ussdsupport.AppTest.dialed;
import static uz.mnsh.ussdsupport.AppTest.grantCallPhone;
import static uz.mnsh.ussdsupport.AppTest.idle;
import static uz.mnsh.ussdsupport.AppTest.row;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uz.mnsh.ussdsupport.Activity.MoTariffsActivity;
import uz.mnsh.ussdsupport.Activity.UzTariffsActivity;

@RunWith(RobolectricTestRunner.class)
public class TariffsActivityTest {

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /** Taps the button of a tariff row. */
    private static void start(Activity screen, int position) {
        row(rows(screen), position).findViewById(R.id.tariff_button).performClick();
        idle();
    }

    private static MoTariffsActivity mobiuz() {
        return AppTest.open(R.id.mobiuz_button, R.id.tariff_mo, MoTariffsActivity.class);
    }

    @Test
    public void mobiuzFirstRowOnlyShowsItsNotice() {
        grantCallPhone();
        MoTariffsActivity screen = mobiuz();
        // The Mobiuz list is expected to hold exactly 15 rows.
        assertEquals(15, rows(screen).getAdapter().getItemCount());
        start(screen, 0);
        assertEquals("Faqat yangi ulanishlar uchun", ShadowToast.getTextOfLatestToast());
        // Row 0 is informational: it shows a toast, with no dialog and nothing dialed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(dialed(screen));
    }

    @Test
    public void mobiuzRowAsksThenDialsItsCode() {
        grantCallPhone();
        MoTariffsActivity screen = mobiuz();
        // Checks the title of a different row (3) from the one tapped (1), so row content and row
        // action are verified independently.
        TextView title = row(rows(screen), 3).findViewById(R.id.tariff_title);
        assertEquals("Mobi 20", title.getText().toString());
        start(screen, 1);
        // Tapping alone must not dial; only the confirmation step produces the tel: URI.
        assertNull(dialed(screen));
        confirm(screen);
        assertEquals("tel:*171*042*011300348%23", dialed(screen));
    }

    @Test
    public void uzmobileRowAsksThenDialsItsCode() {
        grantCallPhone();
        UzTariffsActivity screen = AppTest.open(R.id.uzmobile_button, R.id.tariff_uz, UzTariffsActivity.class);
        // The Uzmobile screen also applies its own status bar colour and the shared tariffs title.
        assertEquals(color(screen, R.color.primarydark_uzmobile), screen.getWindow().getStatusBarColor());
        assertEquals(screen.getString(R.string.tariffs), screen.getSupportActionBar().getTitle());
        start(screen, 1);
        confirm(screen);
        assertEquals("tel:*111*3*2%23", dialed(screen));
    }

    @Test
    public void withoutCallPhoneAConfirmedTariffAsksForIt() {
        // Permission is never granted here, so confirming must request it instead of dialing.
        MoTariffsActivity screen = mobiuz();
        start(screen, 2);
        confirm(screen);
        assertAskedForCallPhone(screen);
    }
}
