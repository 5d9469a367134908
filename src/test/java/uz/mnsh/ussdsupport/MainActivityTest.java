/*
 * Checks that the launcher starts on the Uzmobile menu and that the two operator buttons swap
 * menus. The presence of balance_uz or balance_mo tells which fragment is attached, and the status
 * bar colour must match it.
 */
package uz.mnsh.ussdsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static uz.mnsh.ussdsupport.AppTest.color;
import static uz.mnsh.ussdsupport.AppTest.tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnUzmobileAndSwitchesBetweenOperators() {
        // Built directly rather than through AppTest.menu, so no button has been tapped yet and
        // the default menu is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertNotNull(main.findViewById(R.id.balance_uz));
        assertEquals(color(main, R.color.primary_uzmobile), main.getWindow().getStatusBarColor());

        tap(main, R.id.mobiuz_button);
        assertNotNull(main.findViewById(R.id.balance_mo));
        // replace removes the previous menu's views, so the other operator's card must be gone.
        assertNull(main.findViewById(R.id.balance_uz));
        assertEquals(color(main, R.color.primary_mobi), main.getWindow().getStatusBarColor());

        tap(main, R.id.uzmobile_button);
        assertNotNull(main.findViewById(R.id.balance_uz));
        assertNull(main.findViewById(R.id.balance_mo));
        assertEquals(color(main, R.color.primary_uzmobile), main.getWindow().getStatusBarColor());
    }
}
