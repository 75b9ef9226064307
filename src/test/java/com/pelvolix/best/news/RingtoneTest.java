/*
 * Drives the ringtone menu on the first track row of the main screen and checks what lands in
 * Settings.System. choose opens the row's menu dialog and clicks one of its buttons, and setting
 * reads a system setting back as a string. The first test grants storage and checks the copied
 * file and each of the three sound settings in turn. The second walks the path from the storage
 * request to the write-settings grant. The third makes the copy fail by putting a folder at its
 * path.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvolix.best.news.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class RingtoneTest extends AppTest {

    /**
     * Opens the menu of row 0 and clicks the given button in the newest dialog, pausing after each
     * click so it can take effect before the next step.
     */
    private static void choose(MainActivity main, int button) {
        row(main, R.id.tracks, 0).findViewById(R.id.ib_play_circle_menu).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle(100);
    }

    private static String setting(MainActivity main, String key) {
        return Settings.System.getString(main.getContentResolver(), key);
    }

    @Test
    public void eachChoiceCopiesTheTrackAndMakesItThatDefaultSound() {
        MainActivity main = startMain();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Storage is granted up front, so the call button goes straight to copying and setting the
        // ringtone.
        choose(main, R.id.btn_set_call);
        File copy = new File(Environment.getExternalStorageDirectory(), "myRingtonFolder/Audio/01 Morning.wav");
        // The copy must reach the full expected size of 48044 bytes, not just exist.
        assertEquals(48044, copy.length());
        String ringtone = setting(main, Settings.System.RINGTONE);
        assertTrue(ringtone, ringtone.startsWith("content://media/"));
        assertEquals(main.getString(R.string.successful), alertText());
        // Each button sets only its own key, so the notification sound stays unset until its own
        // button is pressed.
        assertNull(setting(main, Settings.System.NOTIFICATION_SOUND));

        choose(main, R.id.btn_set_notify);
        assertTrue(setting(main, Settings.System.NOTIFICATION_SOUND).startsWith("content://media/"));
        // The alarm key is checked before the clock button to show the notify button left it
        // alone.
        assertNull(setting(main, Settings.System.ALARM_ALERT));
        choose(main, R.id.btn_set_clock);
        assertTrue(setting(main, Settings.System.ALARM_ALERT).startsWith("content://media/"));
    }

    private static void allowWriteSettings(MainActivity main, int mode) {
        shadowOf(main.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(), mode);
    }

    @Test
    public void withoutStorageTheAppAsksForItThenForTheSettingsGrant() {
        MainActivity main = startMain();
        // MODE_ERRORED withholds the write-settings grant, so after storage is granted the app
        // must send the user to that settings screen.
        allowWriteSettings(main, AppOpsManager.MODE_ERRORED);
        choose(main, R.id.btn_set_call);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.request_save_file_to_use_asringtone), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Clears any started activities so the later getNextStartedActivity returns only what the
        // permission result starts.
        shadowOf(main).clearNextStartedActivities();
        // Nothing is set while storage is still being asked for.
        assertNull(setting(main, Settings.System.RINGTONE));

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 1 with result 0, which is PERMISSION_GRANTED, stands in for the user
        // accepting the storage request.
        main.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:com.pelvolix.best.news", settings.getDataString());

        // Once write settings are allowed, the same permission result reopens the menu instead of
        // starting the settings screen.
        allowWriteSettings(main, AppOpsManager.MODE_ALLOWED);
        Dialog sheet = ShadowDialog.getLatestDialog();
        main.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        Dialog reopened = ShadowDialog.getLatestDialog();
        // Comparing with the dialog that was newest before shows that a new menu dialog, holding
        // the call button, was opened.
        assertTrue(reopened != sheet && reopened.findViewById(R.id.btn_set_call) != null);
    }

    @Test
    public void aCopyThatFailsIsNeitherRegisteredNorSet() {
        MainActivity main = startMain();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a folder stands where the copy would be written
        new File(Environment.getExternalStorageDirectory(), "myRingtonFolder/Audio/01 Morning.wav").mkdirs();
        choose(main, R.id.btn_set_call);
        // The folder makes the copy fail, so the ringtone stays unset.
        assertNull(setting(main, Settings.System.RINGTONE));
        // No success dialog follows a failed copy.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }
}
