/*
 * Opens SecondActivity from each operator's menu cards and checks what its buttons start: direct
 * USSD and short-number calls, an IMEI hint toast, confirmed calls on the useful screen, and
 * ACTION_VIEW links. The open helper also checks the status bar colour and the action bar title
 * for each card.
 */
package uz.mnsh.ussdsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static uz.mnsh.ussdsupport.AppTest.assertAskedForCallPhone;
import static uz.mnsh.ussdsupport.AppTest.color;
import static uz.mnsh.ussdsupport.AppTest.confirm;
import static uz.mnsh.ussdsupport.AppTest.dialed;
import static uz.mnsh.ussdsupport.AppTest.grantCallPhone;
import static uz.mnsh.ussdsupport.AppTest.tap;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** Opens a menu card's screen and checks its operator's bar colour and its title. */
    private static SecondActivity open(int operatorButton, int card, int barColor, int title) {
        SecondActivity screen = AppTest.open(operatorButton, card, SecondActivity.class);
        // Detail screens use the primarydark colours, while MainActivityTest checks the primary
        // ones on the launcher.
        assertEquals(color(screen, barColor), screen.getWindow().getStatusBarColor());
        assertEquals(screen.getString(title), screen.getSupportActionBar().getTitle());
        return screen;
    }

    private static SecondActivity uzmobile(int card, int title) {
        return open(R.id.uzmobile_button, card, R.color.primarydark_uzmobile, title);
    }

    private static SecondActivity mobiuz(int card, int title) {
        return open(R.id.mobiuz_button, card, R.color.primarydark_mobi, title);
    }

    private static void assertOpens(SecondActivity screen, String url) {
        // Reads the next started activity, which must be an ACTION_VIEW carrying exactly the
        // expected URL.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(url, next.getDataString());
    }

    @Test
    public void uzmobileMinutesDialPackageCode() {
        SecondActivity screen = uzmobile(R.id.minute_uz, R.string.minute_and_sms);
        tap(screen, R.id.sms50uz);
        assertEquals("tel:*111*1*1*2%23", dialed(screen));
    }

    @Test
    public void mobiuzMinutesDialPackageCode() {
        SecondActivity screen = mobiuz(R.id.minute_mo, R.string.minute_and_sms);
        tap(screen, R.id.minute900mo);
        assertEquals("tel:*103*900%23", dialed(screen));
    }

    @Test
    public void uzmobileServicesDialUssdAndEmergencyNumbers() {
        SecondActivity screen = uzmobile(R.id.service_uz, R.string.services);
        tap(screen, R.id.usuz_peread);
        // Every '#' in a code is encoded as %23, one inside the code as well as the trailing one.
        assertEquals("tel:*%2367%23", dialed(screen));
        tap(screen, R.id.sizga_qongiroq_qilishdi_on);
        assertEquals("tel:*111*2*4*1%23", dialed(screen));
        tap(screen, R.id.us_police);
        // Short numbers are dialed as plain digits with no trailing %23.
        assertEquals("tel:102", dialed(screen));
    }

    @Test
    public void mobiuzServicesDialAndImeiOnlyShowsHint() {
        SecondActivity screen = mobiuz(R.id.service_mo, R.string.services);
        tap(screen, R.id.usmo_credit);
        assertEquals("tel:*111*32%23", dialed(screen));
        tap(screen, R.id.us_help);
        assertEquals("tel:1050", dialed(screen));
        // This card only shows a toast; dialed returning null shows that no call was started.
        tap(screen, R.id.usmo_phoneime);
        assertEquals("IMEI ni aniqlash uchun *#06# ni tering!", ShadowToast.getTextOfLatestToast());
        assertNull(dialed(screen));
    }

    @Test
    public void uzmobileUsefulDialsAfterConfirmationAndOpensLinks() {
        // Granted before the screen starts, so the confirmed call goes through instead of asking
        // for CALL_PHONE.
        grantCallPhone();
        SecondActivity screen = uzmobile(R.id.useful_uz, R.string.useful);
        tap(screen, R.id.qabul_active);
        // The tap alone only opens the confirmation dialog; nothing is dialed until confirm
        // presses its positive button.
        assertNull(dialed(screen));
        confirm(screen);
        assertEquals("tel:*111*2*4*1%23", dialed(screen));
        tap(screen, R.id.yashirin_active);
        // The same screen opens web pages for some cards instead of dialing.
        assertOpens(screen, "https://uztelecom.uz/uz/jismoniy-shaxslarga/mobil-aloqa/gsm-2/xizmatlar/yashirin-qongiroq");
    }

    @Test
    public void mobiuzUsefulDialsAfterConfirmationAndOpensLinks() {
        grantCallPhone();
        SecondActivity screen = mobiuz(R.id.useful_mo, R.string.useful);
        tap(screen, R.id.mo_missed_active);
        confirm(screen);
        assertEquals("tel:*111*0131%23", dialed(screen));
        tap(screen, R.id.change_num);
        assertOpens(screen, "https://mobi.uz/uz/comfortable/managecalls/21545/");
    }

    @Test
    public void usefulWithoutCallPhoneAsksForItOnConfirmation() {
        // grantCallPhone is not called here, so CALL_PHONE stays denied and confirming leads to a
        // permission request.
        SecondActivity screen = uzmobile(R.id.useful_uz, R.string.useful);
        tap(screen, R.id.chaqiriq_active);
        confirm(screen);
        assertAskedForCallPhone(screen);
        // The same check repeats in a fresh activity on Mobiuz's useful screen, still without the
        // permission.
        screen = mobiuz(R.id.useful_mo, R.string.useful);
        tap(screen, R.id.mo_antiaon_active);
        confirm(screen);
        assertAskedForCallPhone(screen);
    }
}
