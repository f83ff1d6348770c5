/*
 * Checks the help screen that starts the app. It shows the help text and a settings entry that
 * starts SettingActivity, and the back key asks before ending the process. Started activities and
 * killed processes are only recorded by Robolectric's shadows and read back from them.
 */
package com.elrilix.livewallpaper.summer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsHelpAndItsEntryOpensTheSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView help = activity.findViewById(R.id.help);
        TextView entry = activity.findViewById(R.id.txt_setting);
        // Only the opening of the help text is compared, so the text after it is not checked.
        assertTrue(help.getText().toString().startsWith("夏季动态风景壁纸使用说明"));
        assertEquals(activity.getString(R.string.wallpaper_settings), entry.getText().toString());

        entry.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndOnlyYesEndsTheProcess() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // true means the key was consumed, and the dialog it opened is taken as the latest one
        // Robolectric recorded.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_tip), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's listener runs from a message posted to the main looper, so idle() must run
        // it before the process is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second back press opens a new dialog, and its positive button kills this process's
        // pid.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
