/*
 * Checks that each button of an operator's balance dialog dials the right code. The tests open the
 * operator menu and tap the balance card. They then take the latest dialog and read the tel: URI
 * of the call each button starts.
 */
package uz.mnsh.ussdsupport;

import static org.junit.Assert.assertEquals;
import static uz.mnsh.ussdsupport.AppTest.dialed;
import static uz.mnsh.ussdsupport.AppTest.menu;
import static uz.mnsh.ussdsupport.AppTest.tap;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BalanceDialogTest {

    @Test
    public void uzmobileBalanceDialogDialsEachButtonsCode() {
        MainActivity main = menu(R.id.uzmobile_button);
        tap(main, R.id.balance_uz);
        // The dialog belongs to MainActivity, so the calls its buttons start are recorded on main.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mynumber_dialog_uz).performClick();
        // %23 is the encoded '#' that follows each code.
        assertEquals("tel:*100*4%23", dialed(main));
        dialog.findViewById(R.id.check_active_dialog_uz).performClick();
        assertEquals("tel:*111*2*4*4%23", dialed(main));
    }

    @Test
    public void mobiuzBalanceDialogDialsEachButtonsCode() {
        MainActivity main = menu(R.id.mobiuz_button);
        tap(main, R.id.balance_mo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.balance_dialog_mo).performClick();
        assertEquals("tel:*100%23", dialed(main));
        dialog.findViewById(R.id.traffic_dialog_mo).performClick();
        assertEquals("tel:*102%23", dialed(main));
    }
}
