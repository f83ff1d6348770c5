/*
 * Checks the settings screen. Every change is copied into the admogo preferences, and a click on a
 * keyed option locks the options behind a prompt asking for ad clicks. After two ad clicks the
 * prompt's positive button stores the unlock in the offers preferences, and only one request code
 * keeps a picked picture path. A fresh activity is set up before each test, and its ad-click count
 * carries across prompts within a test.
 */
package com.elrilix.livewallpaper.summer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(SettingActivity.class);
    }

    private SharedPreferences file(String name) {
        return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private CheckBoxPreference box(String key) {
        return (CheckBoxPreference) activity.findPreference(key);
    }

    /** A click on a keyed option, as the preference list makes it. */
    private AlertDialog keyedClick() {
        // onPreferenceTreeClick is called directly with bg_img as the clicked option, as a tap in
        // the list would. The prompt it opens is taken as the latest dialog Robolectric recorded.
        activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference("bg_img"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The button's listener is posted to the main looper, and idle() runs it so its effects
        // are visible to the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLocked(boolean locked) {
        // Locked means these four options are disabled and setmode is unchecked, and unlocked is
        // the exact opposite. The key is the assertion message, so a failure names the option.
        for (String key : new String[] { "bg_img", "snow_size", "snow_count", "openRing" })
            assertEquals(key, !locked, activity.findPreference(key).isEnabled());
        assertEquals(!locked, box("setmode").isChecked());
    }

    @Test
    public void everyChangeIsMirroredForTheWallpaper() {
        ((ListPreference) activity.findPreference("bg_img")).setValue("2");
        box("openRing").setChecked(true);
        box("openGravity").setChecked(true);

        SharedPreferences admogo = file("admogo");
        assertEquals("2", admogo.getString("bg_img", null));
        // snow_size, openTrans and openSnow are never set in this test, yet they appear, so the
        // values the screen starts with are mirrored too.
        assertEquals("10", admogo.getString("snow_size", null));
        assertTrue(admogo.getBoolean("openRing", false));
        assertTrue(admogo.getBoolean("openTrans", false));
        assertTrue(admogo.getBoolean("openSnow", false));
    }

    @Test
    public void aKeyedClickLocksTheOptionsAndAsksForAdClicks() {
        assertLocked(false);
        AlertDialog prompt = keyedClick();
        assertTrue(shadowOf(prompt).getMessage().toString().endsWith("您已经点击次数为：0"));
        assertLocked(true);
    }

    @Test
    public void twoAdClicksUnlockAndOneDoesNot() {
        activity.onClickAd();
        click(keyedClick(), DialogInterface.BUTTON_POSITIVE);
        // One ad click is not enough: the positive button answers with a failure message and
        // writes nothing to offers.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("开启失败"));
        assertNull(file("offers").getString("name", null));
        assertLocked(true);

        // The count kept since the first call now reaches two, so this time the positive button
        // stores the unlock and the options open again.
        activity.onClickAd();
        click(keyedClick(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("true", file("offers").getString("name", null));
        assertLocked(false);
    }

    @Test
    public void onlyThePictureRequestKeepsItsPath() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A result with request code 1 is ignored even with a path. Only code 2 writes return_IMG
        // to the default preferences under bg.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("return_IMG", "/sdcard/a.jpg"));
        assertNull(prefs.getString("bg", null));
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("return_IMG", "/sdcard/b.jpg"));
        assertEquals("/sdcard/b.jpg", prefs.getString("bg", null));
    }
}
