/*
 * Robolectric tests for the settings screen. Each test opens the screen fresh, drives one control
 * (switch, check box, seek bar, spinner, dialog button or row click), then checks both the text
 * stored for the matching EVariable and what the screen shows. Many tests reopen the screen to see
 * the stored value read back. In the loop tests the ids, keys and values arrays are parallel, so
 * index i of one must stay paired with index i of the others.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static utility.TestHost.battery;
import static utility.TestHost.idle;
import static utility.TestHost.openSettings;
import static utility.TestHost.value;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raj.bocw.R;

import constants.Constants;
import constants.EVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.util.Locale;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdView;

import utility.ApplicationUtility;
import utility.InternetDetector;
import utility.TestHost;
import utility.TestMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Kept so a test can drive the current screen's lifecycle, as the tone test does with pause
     * and resume; reopen replaces it.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity screen;

    @Before
    public void setUp() {
        // The running flag is static, so it is cleared here to keep one test's value from reaching
        // the next.
        ApplicationUtility.setAppRunningStatus(false);
        // Every test starts from a discharging battery at 64 percent; the status-bar test expects
        // the icon for that same level, index64.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 64);
        reopen();
    }

    /**
     * Builds a new instance, so views and listeners are rebuilt and whatever they show must come
     * from stored values. It returns the screen so a read can follow in one line.
     */
    private SettingsActivity reopen() {
        controller = openSettings();
        screen = controller.get();
        return screen;
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a wrong type fails with
     * ClassCastException at the caller's assignment, not here.
     */
    private <T> T view(int id) {
        return (T) screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, which on a device fires only when a
     * touch ends, so the screen's listener is called by hand. The tests expect the value to be
     * stored at that point.
     */
    private void release(int id, int progress) {
        SeekBar bar = view(id);
        bar.setProgress(progress);
        screen.onStopTrackingTouch(bar);
    }

    /**
     * Spinner selection listeners are not called inside setSelection but later from the main
     * looper, so idle is called before the caller asserts on stored values.
     */
    private void select(int id, int position) {
        Spinner spinner = view(id);
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void firstOpenBuildsSchemaAndThanksDialogOnce() {
        // The first open is expected to show the thanks dialog and to leave CHARGING_LEVEL as
        // empty text rather than a number.
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You..", shadowOf(thanks).getTitle().toString());
        assertEquals("", value(EVariable.CHARGING_LEVEL));
        // The negative button is expected to open the app's store page with ACTION_VIEW. The
        // dialog is then shown again so the positive button can be checked to only close it.
        thanks.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.raj.bocw", rate.getDataString());
        thanks.show();
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(thanks.isShowing());

        // Comparing the count of shown dialogs before and after a reopen proves the thanks dialog
        // is not shown a second time.
        int shown = ShadowDialog.getShownDialogs().size();
        reopen();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void levelBarsStoreOnReleaseAndShowAgain() {
        // The full bar's stored level is expected to be its progress plus 50 (35 gives 85), while
        // the low bar stores its progress as is (20 gives 20). After a reopen both bars return to
        // the same progress.
        release(R.id.sbUpLevel, 35);
        release(R.id.sbLowLevel, 20);
        assertEquals("85", value(EVariable.CHARGING_LEVEL));
        assertEquals("20", value(EVariable.BATTERY_LOW_ALARM_LEVEL));
        assertEquals("Battery Full Alarm Level is 85%", text(R.id.tvUpLevel));
        reopen();
        assertEquals(35, ((SeekBar) view(R.id.sbUpLevel)).getProgress());
        assertEquals(20, ((SeekBar) view(R.id.sbLowLevel)).getProgress());
        assertEquals("Battery Low Alarm Level is 20%", text(R.id.tvLowLevel));
    }

    @Test
    public void volumeBarSetsAlarmStream() {
        // Progress 3 is expected both as the alarm stream volume and as the text 3 under
        // VARIABLE3, and the bar reads it back on reopen.
        release(R.id.sbVolumeLevel, 3);
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals("3", value(EVariable.VARIABLE3));
        assertEquals(3, ((SeekBar) reopen().findViewById(R.id.sbVolumeLevel)).getProgress());
    }

    @Test
    public void switchesStoreTheirFlagsAndRestore() {
        // The pairing is not by name: swShowPercentage is stored under MOBILE, swSpeechMode under
        // SMS_TEXT, swSilentMode under VARIABLE5 and swVibrateMode under VARIABLE6.
        int[] ids = { R.id.swBatteryLowAlarm, R.id.swShowPercentage, R.id.swSpeechMode,
                R.id.swSilentMode, R.id.swVibrateMode, R.id.swBatteryLow, R.id.swAutoLounch,
                R.id.swPlugInSound, R.id.swPlugOutSound, R.id.swReboot, R.id.swRepeatAlarm,
                R.id.swDefaultFull, R.id.swBatteryPercentage, R.id.swDoNotDisturbHours };
        EVariable[] keys = { EVariable.BATTERY_LOW_ALARM_ON_OFF, EVariable.MOBILE,
                EVariable.SMS_TEXT, EVariable.VARIABLE5, EVariable.VARIABLE6,
                EVariable.ALERT_WHEN_BATTERY_LOW, EVariable.AUTO_LAUNCH, EVariable.PLUG_IN_SOUND,
                EVariable.PLUG_OUT_SOUND, EVariable.DEVICE_BOOT_FLAG, EVariable.REPEAT_ALARM_FLAG,
                EVariable.DEFAULT_FULL_ALARM, EVariable.BATTERY_PERCENTAGE_IN_STATUS_BAR,
                EVariable.DO_NOT_DISTURB_MODE };
        // Each switch is flipped from whatever state the defaults left it in, and set records the
        // expected state for the check after reopen.
        boolean[] set = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            CompoundButton button = view(ids[i]);
            set[i] = !button.isChecked();
            button.setChecked(set[i]);
            // The key's name is the failure message, so a broken pair shows which variable was
            // wrong. The flag is stored as the text true or false.
            assertEquals(keys[i].name(), String.valueOf(set[i]), value(keys[i]));
        }
        reopen();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(keys[i].name(), set[i], ((CompoundButton) view(ids[i])).isChecked());
        }
    }

    @Test
    public void actualFullChargeAlarmWarnsAndLocksLevelBar() {
        // Turning the full-charge switch on is expected to show a warning dialog and disable the
        // level bar. Turning it off enables the bar again and shows a toast.
        CompoundButton full = view(R.id.swDefaultFull);
        full.setChecked(true);
        assertEquals("Full Charge Alarm is ON",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(((SeekBar) view(R.id.sbUpLevel)).isEnabled());
        full.setChecked(false);
        assertTrue(((SeekBar) view(R.id.sbUpLevel)).isEnabled());
        assertEquals("Now Alarm will play at Set Charging Level.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkBoxesStoreTheirFlagsAndRestore() {
        // Each of the fourteen check boxes is set to true and expected to store true;
        // cbBrightness40 is stored under BRIGHTNESS_25.
        int[] ids = { R.id.cbTurnOffBluetooth, R.id.cbTurnOffWifi, R.id.cbTurnOffVibration,
                R.id.cbBrightness40, R.id.cbBlackWallpaper, R.id.cbFifty, R.id.cbSeventy,
                R.id.cbEighty, R.id.cbNinty, R.id.cbHundred, R.id.cbMinThirty, R.id.cbMinsixty,
                R.id.cbMinNinty, R.id.cbMinOneTwenty };
        EVariable[] keys = { EVariable.BLUETOOTH_OFF, EVariable.WIFI_OFF, EVariable.VIBRATION_OFF,
                EVariable.BRIGHTNESS_25, EVariable.BLACK_WALLPAPER, EVariable.NOTIFY_AT_50_PER,
                EVariable.NOTIFY_AT_70_PER, EVariable.NOTIFY_AT_80_PER, EVariable.NOTIFY_AT_90_PER,
                EVariable.NOTIFY_AT_100_PER, EVariable.NOTIFY_AT_30_MIN, EVariable.NOTIFY_AT_60_MIN,
                EVariable.NOTIFY_AT_90_MIN, EVariable.NOTIFY_AT_120_MIN };
        for (int i = 0; i < ids.length; i++) {
            ((CompoundButton) view(ids[i])).setChecked(true);
            assertEquals(keys[i].name(), "true", value(keys[i]));
        }
        reopen();
        for (int id : ids) {
            assertTrue(((CompoundButton) view(id)).isChecked());
        }
    }

    /**
     * Shared by both halves of the spinner test. Position 1 of spBatteryMode stores SQUARE,
     * position 5 of the temperature spinner stores 35 °C, and position 2 of the beep spinner
     * stores 10%.
     */
    private void assertModeTemperatureAndBeepStored() {
        assertEquals("SQUARE", value(EVariable.BATTERY_MODE));
        assertEquals("35 \u00b0C", value(EVariable.TEMPERATURE_ALARM_LEVEL));
        assertEquals("10%", value(EVariable.BEEP_VOICE_LEVEL));
    }

    @Test
    public void spinnersStoreTheChoiceAndSelectItAgain() {
        select(R.id.spBatteryMode, 1);
        select(R.id.spTemperatureAlarmLevel, 5);
        select(R.id.spBeepVoicePerct, 2);
        select(R.id.spSpeechLanguage, 3);
        assertModeTemperatureAndBeepStored();
        // Position 3 of the language spinner is expected to store GERMAN, and the beep help text
        // follows the 10% choice.
        assertEquals("GERMAN", value(EVariable.SPEECH_LANGUAGE));
        assertEquals("It will play Beep Voice at every 10% Charging", text(R.id.tvBeepVoiceHelp));
        reopen();
        assertEquals(1, ((Spinner) view(R.id.spBatteryMode)).getSelectedItemPosition());
        assertEquals(5, ((Spinner) view(R.id.spTemperatureAlarmLevel)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) view(R.id.spBeepVoicePerct)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) view(R.id.spSpeechLanguage)).getSelectedItemPosition());
        assertEquals("It will play Beep Voice at every 10% Charging", text(R.id.tvBeepVoiceHelp));
        // Going back to the value the screen opened with is stored as well.
        select(R.id.spBatteryMode, 0);
        select(R.id.spBatteryMode, 1);
        // Each pair first moves away and then back, so the final stored values must come from the
        // second selection of each pair.
        select(R.id.spTemperatureAlarmLevel, 0);
        select(R.id.spTemperatureAlarmLevel, 5);
        select(R.id.spBeepVoicePerct, 0);
        select(R.id.spBeepVoicePerct, 2);
        assertModeTemperatureAndBeepStored();
    }

    @Test
    public void doNotDisturbHoursAreStoredAndEqualHoursRefused() {
        CompoundButton dnd = view(R.id.swDoNotDisturbHours);
        // The hours panel is expected to stay hidden until the switch is turned on.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.llDndHours).getVisibility());
        dnd.setChecked(true);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.llDndHours).getVisibility());
        // From-hours stores its position as is (22 gives 22), but to-hours stores its position
        // plus one (6 gives 7). The hint shows the pair in 12-hour form as 10:00 PM to 7:00 AM.
        select(R.id.spFromHours, 22);
        select(R.id.spToHours, 6);
        assertEquals("22", value(EVariable.FROM_HOURS));
        assertEquals("7", value(EVariable.TO_HOURS));
        assertTrue(text(R.id.tvDndHint).startsWith("No Alarm between: 10:00 PM to 7:00 AM"));

        // Position 7 equals the stored to-hour of 7, so the choice is refused with a toast, the
        // spinner goes back to 22 and the stored from-hour is unchanged.
        select(R.id.spFromHours, 7);
        assertEquals("Select different Hours", ShadowToast.getTextOfLatestToast());
        assertEquals(22, ((Spinner) view(R.id.spFromHours)).getSelectedItemPosition());
        assertEquals("22", value(EVariable.FROM_HOURS));
    }

    @Test
    public void batteryInformationComesFromTheBroadcast() {
        // The expected voltage and technology texts end in a space. 31.20 °C converts to 88.16 °F
        // as 31.20 × 9 / 5 + 32.
        assertEquals("Good", text(R.id.btHealthVal));
        assertEquals("4.123V ", text(R.id.btVoltageVal));
        assertEquals("31.20\u00b0C | 88.16\u00b0F", text(R.id.btTemperatureVal));
        assertEquals("Li-ion ", text(R.id.btTechnologyVal));
    }

    @Test
    public void statusBarSwitchPostsAndCancelsNotification() {
        NotificationManager manager =
                (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        CompoundButton percentage = view(R.id.swBatteryPercentage);
        // Turning the switch on is expected to post an ongoing notification under
        // BATTERY_PERCENTAGE_NOTIFICATION_ID. Its icon matches the 64 percent level, its title
        // carries the temperature and its text the voltage. Turning the switch off cancels it, so
        // no notification remains under that id.
        percentage.setChecked(true);
        Notification notification =
                shadowOf(manager).getNotification(Constants.BATTERY_PERCENTAGE_NOTIFICATION_ID);
        assertEquals(R.drawable.index64, notification.getSmallIcon().getResId());
        assertEquals("Temperature: 31.20\u00b0C",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Voltage:  4.123V ",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        percentage.setChecked(false);
        assertNull(shadowOf(manager).getNotification(Constants.BATTERY_PERCENTAGE_NOTIFICATION_ID));
    }

    /**
     * Opens the speech-text dialog from its row, types into the dialog's EditText and confirms,
     * then idles so the positive-button handler has finished.
     */
    private void typeSpeechText(String typed) {
        screen.findViewById(R.id.tvSetCustomSpeech).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void customSpeechTextIsStoredAndSpokenInTheChosenLanguage() {
        // A blank entry gets a toast about the default, and 51 characters, one over the limit of
        // 50, are refused. After both attempts the stored text is still the first entry.
        typeSpeechText("Don't unplug");
        assertEquals("Don't unplug", value(EVariable.SPEECH_TEXT));
        assertEquals("Don't unplug", text(R.id.tvCustomSpeechTextVal));
        typeSpeechText("   ");
        assertEquals("Speech text set to Default", ShadowToast.getTextOfLatestToast());
        typeSpeechText("x".repeat(51));
        assertEquals("You can set max 50 characters only", ShadowToast.getTextOfLatestToast());
        assertEquals("Don't unplug", value(EVariable.SPEECH_TEXT));

        // Test speech is expected to speak the stored text in the locale of the chosen language,
        // here GERMAN at position 3.
        select(R.id.spSpeechLanguage, 3);
        screen.findViewById(R.id.tvTestSpeech).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Don't unplug", speech.getLastSpokenText());
        assertEquals(Locale.GERMAN, speech.getCurrentLanguage());
    }

    @Test
    public void alarmTonesArePickedStoredAndShown() {
        TestHost.recordPlayers();
        TestMediaProvider.install();
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        ShadowActivity shadow = shadowOf(screen);
        // The full-tone row uses request code 999 and VARIABLE4, the low-tone row 888 and
        // BATTERY_LOW_ALARM_TONE, matching the codes in AlarmToneManager.
        int[] rows = { R.id.tvSetRingTone, R.id.tvSetLowAlarmRingTone };
        int[] codes = { 999, 888 };
        EVariable[] keys = { EVariable.VARIABLE4, EVariable.BATTERY_LOW_ALARM_TONE };
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
            assertEquals(codes[i], picker.requestCode);
            // receiveResult hands the picked URI back through onActivityResult, and the URI's text
            // is expected as the stored value.
            shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
            assertEquals(tone.toString(), value(keys[i]));
        }
        // Pausing and resuming is expected to refresh both row texts from the stored URIs, showing
        // the tone's title.
        controller.pause().resume();
        assertEquals("Battery Full Tone: Chime", text(R.id.tvSetRingTone));
        assertEquals("Battery Low Tone: Chime", text(R.id.tvSetLowAlarmRingTone));

        // A cancelled pick with null data reaches AlarmToneManager.saveAlarmTone, which stores
        // nothing when there is no URI, so the earlier value stays.
        screen.findViewById(R.id.tvSetRingTone).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(tone.toString(), value(EVariable.VARIABLE4));
    }

    /**
     * Clicks the view, lets queued work run and returns the next activity the screen started,
     * which is null if nothing was started.
     */
    private Intent started(int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Checks that the intent is a chooser and returns the wrapped intent's action and MIME type,
     * joined by a space, for a single comparison.
     */
    private String chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner.getAction() + " " + inner.getType();
    }

    @Test
    public void buttonsOpenTheirDialogsPagesAndChoosers() {
        screen.findViewById(R.id.btHowToUse).performClick();
        assertEquals("How to Use",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The buttons are expected to open a video page, a store page, the power usage summary,
        // and an email chooser with type message/rfc822.
        assertEquals("https://youtu.be/exampleVideo", started(R.id.btHelpVideo).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bocw",
                started(R.id.btDownloadWithoutAddApp).getDataString());
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY,
                started(R.id.btBatteryUsageStatistics).getAction());
        assertEquals(Intent.ACTION_SEND + " message/rfc822", chosen(started(R.id.btThanksEmail)));

        // The Appreciation dialog's positive button shares plain text through a chooser. The
        // dialog is shown again so its negative button can be checked to open the store page.
        screen.findViewById(R.id.btHelpUs).performClick();
        AlertDialog helpUs = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Appreciation", shadowOf(helpUs).getTitle().toString());
        helpUs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_SEND + " text/plain",
                chosen(shadowOf(screen).getNextStartedActivity()));
        helpUs.show();
        helpUs.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.raj.bocw",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void adCallsServeNoAdAndScreenKeepsWorking() {
        // Three ad views are expected in the layout. Preparing and showing an interstitial or
        // video ad must add no dialog, and a switch must still store its flag afterwards.
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        assertTrue(screen.findViewById(R.id.adViewHeader) instanceof AdView);
        assertTrue(screen.findViewById(R.id.adViewFooter) instanceof AdView);
        int shown = ShadowDialog.getShownDialogs().size();
        ApplicationUtility.prepareInterstitialAd(screen);
        ApplicationUtility.displayInterstitialAd();
        new InternetDetector(screen).displayVideoAd(screen);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        ((CompoundButton) view(R.id.swPlugInSound)).setChecked(true);
        assertEquals("true", value(EVariable.PLUG_IN_SOUND));
    }

    @Test
    public void firstOpenWritesTheDefaults() {
        // These are the texts a first open is expected to write. The cases are mixed: false for
        // AUTO_LAUNCH but FALSE for PLUG_IN_SOUND. BATTERY_LOW_ALARM_TONE and MOBILE are stored as
        // empty text.
        EVariable[] keys = { EVariable.AUTO_LAUNCH, EVariable.PLUG_IN_SOUND,
                EVariable.BATTERY_LOW_ALARM_ON_OFF, EVariable.BATTERY_LOW_ALARM_LEVEL,
                EVariable.REPEAT_ALARM_FLAG, EVariable.DEVICE_BOOT_FLAG, EVariable.SPEECH_LANGUAGE,
                EVariable.SPEECH_TEXT, EVariable.BATTERY_MODE, EVariable.BEEP_VOICE_LEVEL,
                EVariable.TEMPERATURE_ALARM_LEVEL, EVariable.DO_NOT_DISTURB_MODE,
                EVariable.VARIABLE4, EVariable.BATTERY_LOW_ALARM_TONE, EVariable.SMS_TEXT,
                EVariable.MOBILE };
        String[] values = { "false", "FALSE", "FALSE", "30", "true", "true", "ENGLISH",
                "Mobile is Charged. Unplug Charger.", "CIRCLE", "OFF", "OFF", "false",
                "DEFAULT TONE", "", "true", "" };
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i].name(), values[i], value(keys[i]));
        }
        // Blank speech, silent and vibrate flags read as on; blank show-percentage as off.
        assertTrue(((CompoundButton) view(R.id.swSilentMode)).isChecked());
        assertTrue(((CompoundButton) view(R.id.swVibrateMode)).isChecked());
        assertFalse(((CompoundButton) view(R.id.swShowPercentage)).isChecked());
        // The full-tone row shows the stored DEFAULT TONE text as is, and the beep help reads OFF
        // from the default beep level.
        assertEquals("Battery Full Tone: DEFAULT TONE", text(R.id.tvSetRingTone));
        assertEquals("Beep Voice is OFF", text(R.id.tvBeepVoiceHelp));
    }

    @Test
    public void storedFlagsAreReadInAnyCase() throws Exception {
        // Stored flags are expected to be read without regard to case: TRUE and True turn switches
        // on, FALSE and False turn them off. A full-alarm switch that reads as on also disables
        // the level bar.
        TestHost.store(EVariable.PLUG_IN_SOUND, "TRUE", EVariable.AUTO_LAUNCH, "FALSE",
                EVariable.VARIABLE5, "False", EVariable.DEFAULT_FULL_ALARM, "True",
                EVariable.CHARGING_LEVEL, "No");
        reopen();
        assertTrue(((CompoundButton) view(R.id.swPlugInSound)).isChecked());
        assertFalse(((CompoundButton) view(R.id.swAutoLounch)).isChecked());
        assertFalse(((CompoundButton) view(R.id.swSilentMode)).isChecked());
        assertTrue(((CompoundButton) view(R.id.swDefaultFull)).isChecked());
        assertFalse(((SeekBar) view(R.id.sbUpLevel)).isEnabled());
        // A CHARGING_LEVEL of No, which is not a number, is expected to show the 80 percent
        // default.
        assertEquals("Battery Full Alarm Level is 80%", text(R.id.tvUpLevel));
        // yes is not a spelling of false and is expected to read as on.
        TestHost.store(EVariable.AUTO_LAUNCH, "yes");
        assertTrue(((CompoundButton) reopen().findViewById(R.id.swAutoLounch)).isChecked());
    }
}
