package activities;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import constants.EVariable;

import db.DAO;

/**
 * Opens the system ringtone picker for the full and low alarm tones and stores the picked tone's
 * URI text. The request codes are the ones SettingsActivity.onActivityResult checks.
 */
public class AlarmToneManager {

    static final int FULL_ALARM_DIALOG_CODE = 999;
    static final int LOW_ALARM_DIALOG_CODE = 888;

    public void openFullAlarmToneDialogue(Activity activity) {
        openAlarmToneDialogue(activity, "Battery Full Tone", FULL_ALARM_DIALOG_CODE);
    }

    public void openLowAlarmToneDialogue(Activity activity) {
        openAlarmToneDialogue(activity, "Battery Low Tone", LOW_ALARM_DIALOG_CODE);
    }

    public void saveFullAlarmTone(Intent data, Activity activity) {
        saveAlarmTone(data, activity, EVariable.VARIABLE4);
    }

    public void saveLowAlarmTone(Intent data, Activity activity) {
        saveAlarmTone(data, activity, EVariable.BATTERY_LOW_ALARM_TONE);
    }

    private void openAlarmToneDialogue(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A picker that returns no tone ("None") leaves the stored tone as it was.
     */
    private void saveAlarmTone(Intent data, Activity activity, EVariable variable) {
        Uri uri = data == null ? null
                : data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        if (uri != null) {
            new DAO(activity).prepareAndFireUpdateQuery(variable, uri.toString());
        }
    }
}
