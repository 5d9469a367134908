package uz.mnsh.ussdsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test helpers: every screen is reached as a user reaches it, from MainActivity's menus.
 */
final class AppTest {
    private AppTest() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and picks an operator with its button (uzmobile_button or mobiuz_button). */
    static MainActivity menu(int operatorButton) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(operatorButton).performClick();
        idle();
        return main;
    }

    /** Taps a card of an operator's menu and builds the screen from the Intent that the card starts. */
    static <T extends Activity> T open(int operatorButton, int card, Class<T> screen) {
        MainActivity main = menu(operatorButton);
        main.findViewById(card).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The tel: URI of the next call started, or null when nothing was started. */
    static String dialed(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CALL, next.getAction());
        return next.getDataString();
    }

    static void grantCallPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Checks that the screen asked for CALL_PHONE and dialed nothing. */
    static void assertAskedForCallPhone(Activity activity) {
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request is itself a started activity; nothing may follow it.
        shadowOf(activity).getNextStartedActivity();
        assertNull(dialed(activity));
    }

    /** Scrolls a list to a row and returns that row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks that the latest dialog asks dialog_text, then presses its positive button. */
    static void confirm(Activity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_text), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static int color(Activity activity, int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }
}
