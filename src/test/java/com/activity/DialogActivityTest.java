/*
 * Launches DialogActivity under Robolectric and checks the dialog raised on launch: its title,
 * message, button labels and colours, the "dialog_count" preference, that a second
 * ComponentActivity.showDialog call shows nothing, and what each button does. Each test gets a new
 * instance, so a new activity, and its dialog field is read from the latest alert dialog right
 * after setup.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /**
     * Field initialisers run in order, so setup() has finished the launch, and any dialog it
     * showed, before the field below reads the latest one.
     */
    private final Activity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
    private final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

    private int dialogCount() {
        // Reads the default shared preferences; 0 means no showing was recorded.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("dialog_count", 0);
    }

    private void click(int which) {
        dialog.getButton(which).performClick();
        // Click handling is posted to the main looper, so it is idled before any assertion looks
        // at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsStyledDialogAndCountsIt() {
        assertTrue(dialog.isShowing());
        ViewGroup layout = (ViewGroup) shadowOf(dialog).getView();
        assertEquals("WWfXModz", ((TextView) layout.getChildAt(0)).getText().toString());
        assertTrue(((TextView) layout.getChildAt(1)).getText().toString().startsWith("𝖩𝗈𝗂𝗇 𝗆𝗒 𝖳𝖾𝗅𝖾𝗀𝗋𝖺𝗆"));
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("𝗧𝗘𝗟𝗘𝗚𝗥𝗔𝗠", positive.getText().toString());
        assertEquals("𝗟𝗔𝗧𝗘𝗥", neutral.getText().toString());
        assertEquals(Color.parseColor("#00ABFF"), positive.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFFFFF"), neutral.getCurrentTextColor());
        assertEquals(1, dialogCount());
    }

    @Test
    public void dialogIsShownOnlyOnce() {
        // Clearing the recorded dialog first means a null latest dialog afterwards proves the
        // second call showed nothing, while the count stays 1.
        ShadowAlertDialog.reset();
        ComponentActivity.showDialog(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, dialogCount());
    }

    @Test
    public void positiveButtonOpensLink() {
        click(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.ly/exx2J", intent.getDataString());
    }

    @Test
    public void neutralButtonClosesDialog() {
        click(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
    }
}
