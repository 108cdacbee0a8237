/*
 * Launches DialogActivity under Robolectric and prints the dialog's state instead of asserting it:
 * whether it shows, the title and message from the first two children of its view, both button
 * labels and the window background colour. It fails only when a lookup or cast fails, such as when
 * no dialog was shown.
 */
package com.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Starts the app as the launcher would and prints what the screen then shows:
// mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.buildActivity(DialogActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup layout = (ViewGroup) shadowOf(dialog).getView();
        GradientDrawable background = (GradientDrawable) dialog.getWindow().getDecorView().getBackground();
        System.out.println("Dialog showing: " + dialog.isShowing());
        System.out.println("Title: " + ((TextView) layout.getChildAt(0)).getText());
        System.out.println("Message: " + ((TextView) layout.getChildAt(1)).getText());
        System.out.println("Positive button: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        System.out.println("Neutral button: " + dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        // Masking with 0xFFFFFF drops the alpha byte so exactly six hex digits print, e.g.
        // 0xFF1E1E1E prints #1E1E1E.
        System.out.printf("Background: #%06X%n", background.getColor().getDefaultColor() & 0xFFFFFF);
    }
}
