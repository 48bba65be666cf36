/*
 * Settings screen for a battery charge alarm. Each setting lives as a string variable behind DAO.
 * onCreate binds the views and, on the first run only, creates the tables from a raw SQL resource.
 * It then calls a chain of loader methods. Each loader reads a variable, inserts a default when
 * the value is blank, sets its widget and attaches a listener that writes later changes back. The
 * shared dao field must be assigned before the loaders that use it run. Seek bars save when the
 * finger lifts, spinners save on selection, and tone-picker results return through
 * onActivityResult. One TextToSpeech engine is created in onCreate, used by playSpeech and shut
 * down in onDestroy.
 */
package activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.raj.bocw.R;

import constants.Constants;
import constants.EApplicationConstants;
import constants.EVariable;

import db.DAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utility.ApplicationUtility;
import utility.InternetDetector;
import utility.Strings;
import utility.Utils;

/**
 * Serves as the listener for its own buttons, seek bars and checkboxes, so onClick,
 * onStopTrackingTouch and onCheckedChanged each pick their action by comparing the view id.
 */
public class SettingsActivity extends Activity implements OnClickListener,
		OnSeekBarChangeListener, OnCheckedChangeListener {
	private static final String CLASS = SettingsActivity.class.getSimpleName();
	/**
	 * Shared DAO used by most listeners. onCreate, getBatteryPercentageInStatusBarSettings,
	 * getRepeatAlarmSettings and getRebootAlarmSettings each assign it again. Anonymous listeners
	 * read the field when they fire, so they use whichever instance was assigned last.
	 */
	private DAO dao = null;
	/**
	 * Stored full-charge alarm level as text, for example "85". getChargingLevelSettings falls
	 * back to "80" when the value is blank or "No".
	 */
	private String upChargingLevel = null;
	private SeekBar sbUpLevel, sbLowLevel;
	private AudioManager audioManager;
	private Button btThanksEmail, btHelpUs, btDownloadWithoutAddApp;
	/**
	 * With the FIFTY offset on sbUpLevel, this default of 80 becomes seek bar progress 30.
	 */
	public static final int DEFAULT_CHARGING_LEVEL = 80;
	/**
	 * sbLowLevel has no offset, so this default of 30 is used directly as progress 30 on its 0 to
	 * 49 range.
	 */
	public static final int DEFAULT_BATTERY_LOW_ALARM_LEVEL = 30;
	private String speechLanguage = "ENGLISH";
	private TextToSpeech ttsp;
	private TextView tvSetSpeechText, customTextView;
	/**
	 * Default stored for boolean flags. Boolean.valueOf and parseBoolean ignore case, so both
	 * "false" and "FALSE" read back as false.
	 */
	private static final String FALSE = "false";
	private SeekBar sbVolumeLevel;

	private Switch swVibrate = null, swSilent = null, swSpeech = null,
			swShowPercentage = null, swDefaultFull = null, swPlugIn = null,
			swPlugOut = null, swBatteryLowAlarm = null;
	private CheckBox cbBluetooth, cbWifi, cbVibration, cbBrightness, cbBlackWallpaper;
	private Switch swAutoLaunch, swAlertBatteryLow, swReboot;
	private String speechModeVal = null;
	private String silentModeVal = null;
	private String vibrateModeVal = null;
	private String showPercentage = null;
	private String doNotDisturbMode = null;
	private Button btVoltageVal = null;
	private Button btTemperatureVal = null;
	private Button btHealthVal = null;
	private Button btTechnologyVal = null;
	private TextView tvLowLevel, tvUpLevel;
	private String defaultFullAlarm = null;

	/**
	 * Offset between sbUpLevel progress and the alarm percentage: progress 0..50 shows and stores
	 * 50..100%, so a progress of 35 means 85%.
	 */
	private int FIFTY = 50;

	private TextView tvSetRingTone = null;
	private TextView tvSetLowAlarmRingTone = null;

	boolean purchaseButtonClick = false;

	/**
	 * Placeholder inserted for each empty history value; getHistoryInfo hides the history block
	 * while the charged date is still this placeholder.
	 */
	private static final String DASH = "-";

	private Spinner spBatteryMode, spBeepVoiceLevel, spTemperatureAlarmLevel,
			spSpeechLanguage;

	/**
	 * Runs after onActivityResult when the user returns from a tone picker, so the tone labels
	 * show the tone AlarmToneManager just saved.
	 */
	@Override
	public void onResume() {
		super.onResume();
		try {
			setToneToView();
		} catch (Throwable e) {
			Log.e(CLASS, "Error in onResume(). Reason: " + e.getMessage());
		}

	}

	/**
	 * Starts MainLaunchActivity and finishes this screen instead of calling super, so Back leads
	 * to the main screen and not to whatever was below in the task stack.
	 */
	public void onBackPressed() {
		try {
			startActivity(new Intent(this, MainLaunchActivity.class));
			finish();
		} catch (Throwable e) {
			// NO logs
		}
	}

	/**
	 * Releases the speech engine created in onCreate. finish is called on both the normal and the
	 * failure path.
	 */
	public void onDestroy() {
		super.onDestroy();
		try {
			ttsp.shutdown();
			finish();
		} catch (Throwable e) {
			Log.e(CLASS, "Error while unregister receiver. Reason: " + e.getMessage());
			finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws, so
		// this order has to stay.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.settings);
		setTitle(ApplicationUtility.getAppTitle());
		ApplicationUtility.setAppRunningStatus(true);
		ApplicationUtility.displayInterstitialAd();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Locks orientation so the activity is not recreated on rotation while its views and
		// listeners are wired.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		tvSetRingTone = findViewById(R.id.tvSetRingTone);
		tvSetRingTone.setOnClickListener(this);

		tvSetLowAlarmRingTone = findViewById(R.id.tvSetLowAlarmRingTone);
		tvSetLowAlarmRingTone.setOnClickListener(this);

		tvLowLevel = findViewById(R.id.tvLowLevel);
		sbLowLevel = findViewById(R.id.sbLowLevel);
		sbLowLevel.setOnSeekBarChangeListener(this);
		// The low-level alarm is limited to 0..49%; the value is stored without an offset.
		sbLowLevel.setMax(49);

		tvUpLevel = findViewById(R.id.tvUpLevel);
		sbUpLevel = findViewById(R.id.sbUpLevel);
		sbUpLevel.setOnSeekBarChangeListener(this);
		// With the FIFTY offset added when reading, a maximum of 50 limits the full alarm to
		// 50..100%.
		sbUpLevel.setMax(FIFTY);

		sbVolumeLevel = findViewById(R.id.sbVolumeLevel);
		sbVolumeLevel.setOnSeekBarChangeListener(this);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The volume bar's range matches the alarm stream's own scale, so its progress can be
		// handed to setStreamVolume unchanged. It starts at maximum until getVolumeSettings
		// restores the stored level.
		sbVolumeLevel.setMax(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM));
		sbVolumeLevel.setProgress(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM));
		customTextView = findViewById(R.id.tvCustomSpeechTextVal);
		btHelpUs = findViewById(R.id.btHelpUs);
		btHelpUs.setOnClickListener(this);
		btThanksEmail = findViewById(R.id.btThanksEmail);
		btThanksEmail.setOnClickListener(this);

		// The label and its value view both open the same custom speech dialog through onClick.
		findViewById(R.id.tvCustomSpeechTextVal).setOnClickListener(this);
		findViewById(R.id.tvSetCustomSpeech).setOnClickListener(this);
		findViewById(R.id.tvTestSpeech).setOnClickListener(this);

		findViewById(R.id.btHowToUse).setOnClickListener(this);
		// First run only: a shared-preference flag records that the tables were created. The SQL
		// script runs, the flag is committed synchronously and the welcome dialog is shown. If
		// anything throws before commit, the flag stays unset and creation is retried on the next
		// launch.
		try {
			if (!isDatabaseExist()) {

				Log.d(CLASS, "Creating Database and Respective tables by reading .sql files.");
				DAO dao = new DAO(SettingsActivity.this);
				dao.openConnection();
				dao.readSQlFile(getResources().openRawResource(R.raw.create_tables));
				dao.closeConnection();

				SharedPreferences settings = getSharedPreferences(
						EApplicationConstants.PREFS_NAME.getValue(), MODE_PRIVATE);
				SharedPreferences.Editor spEditor = settings.edit();
				spEditor.putString("isDatabaseCreated", "yes");
				spEditor.commit();

				showConfirmationDialog();
			}
		} catch (Throwable e) {
			Log.d(CLASS, "Error checking database. Reason: " + e.getMessage());
		}

		// Must be assigned before the loaders below, since several of them use the dao field
		// without creating their own.
		dao = new DAO(SettingsActivity.this);
		speechLanguage = dao.getVariableValue(EVariable.SPEECH_LANGUAGE);
		// A blank language is stored as ENGLISH so that the language spinner and playSpeech both
		// find a known value.
		if (speechLanguage == null
				|| speechLanguage.trim().length() == 0) {
			dao.prepareAndFireInsertQuery(
					EVariable.SPEECH_LANGUAGE, "ENGLISH");
			speechLanguage = "ENGLISH";
		}
		
		btDownloadWithoutAddApp = findViewById(R.id.btDownloadWithoutAddApp);
		btDownloadWithoutAddApp.setOnClickListener(this);

		findViewById(R.id.btHelpVideo).setOnClickListener(this);
		ApplicationUtility.setAppRunningStatus(true);

		// All these loaders share one catch, so an exception in any of them skips every loader
		// after it in this block and leaves those widgets at their layout defaults.
		try {
			setToneToView();
			getChargingLevelSettings();
			getBatteryLowAlarmFlagSettings();
			getVolumeSettings();
			getShowPercentageSettings();
			getSpeechAlarmSettings();
			getSilentModeAlarmSettings();
			getVibrateModeAlarmSettings();
			getDefaultAlarmSettings();
			getNotifyAtLevelSettings();
			getNotifyAtTimeSettings();
			getBatteryInformation();
			moreSettingsActivity();
			getPlugSoundFlagSettings();

			getBatteryModeSettings();
			getBatteryTemperatureLevel();
			getBeepVoiceLevel();
			getDoNotDisturbHours();

		} catch (Throwable e) {
			//	
		}

		// The engine starts asynchronously; onInit sets a UK locale unless initialisation failed.
		// playSpeech sets the locale again before each utterance, so this choice lasts only until
		// the first test.
		ttsp = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					public void onInit(int status) {
						if (status != TextToSpeech.ERROR)
							ttsp.setLanguage(Locale.UK);

					}
				});

		// These loaders run outside the block above. The first three each assign the dao field
		// again before using it.
		getRebootAlarmSettings();
		getRepeatAlarmSettings();
		getBatteryPercentageInStatusBarSettings();
		getFastChargingSettings();

		getCustomSpeechTextSettings();
		ApplicationUtility.setStatusBarColor(this);
		
		// Kept in a field so that prepareInterstitialAds can check connectivity later; it must be
		// set before that method runs.
		internet = new InternetDetector(this);
		internet.displayAd(this);

		internet.displayAdHeader(this);
		internet.displayAdFooter(this);
	}
	
	private InternetDetector internet;

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Only a RESULT_OK answer whose request code matches one of AlarmToneManager's two codes saves
	 * a tone. A cancelled picker leaves the stored tone unchanged, and onResume refreshes both
	 * labels afterwards.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AlarmToneManager toneManager = new AlarmToneManager();

		if (resultCode == RESULT_OK && requestCode == AlarmToneManager.FULL_ALARM_DIALOG_CODE) {
			toneManager.saveFullAlarmTone(data, this);

		} else if (resultCode == RESULT_OK
				&& requestCode == AlarmToneManager.LOW_ALARM_DIALOG_CODE) {
			toneManager.saveLowAlarmTone(data, this);

		}
	}

	/**
	 * Shows the ad container and prepares an interstitial only while a connection is available;
	 * otherwise the container is collapsed with GONE so it takes no space.
	 */
	private void prepareInterstitialAds() {
		try {
			RelativeLayout mainLayout = findViewById(R.id.addLayout);
			if (internet.isInternetConnectionAvailable()) {
				mainLayout.setVisibility(View.VISIBLE);

				internet.displayAd(this);
				ApplicationUtility.prepareInterstitialAd(this);
			} else {
				mainLayout.setVisibility(View.GONE);
			}

		} catch (Throwable e) {
			Log.d(CLASS,
					"Error checking Internet connection. Reason:: "
							+ e.getMessage());
		}
	}

	/**
	 * Loads the five fast-charging checkboxes. A blank stored value is inserted as "false". The
	 * listener is attached before setChecked, so restoring a stored true fires onCheckedChanged,
	 * which writes the same value back.
	 */
	private void getFastChargingSettings() {
		try {
			cbBluetooth = findViewById(R.id.cbTurnOffBluetooth);
			cbBluetooth.setOnCheckedChangeListener(this);
			cbWifi = findViewById(R.id.cbTurnOffWifi);
			cbWifi.setOnCheckedChangeListener(this);
			cbVibration = findViewById(R.id.cbTurnOffVibration);
			cbVibration.setOnCheckedChangeListener(this);
			cbBrightness = findViewById(R.id.cbBrightness40);
			cbBrightness.setOnCheckedChangeListener(this);
			cbBlackWallpaper = findViewById(R.id.cbBlackWallpaper);
			cbBlackWallpaper.setOnCheckedChangeListener(this);

			DAO dao = new DAO(this);
			String bluetoothVal = dao.getVariableValue(EVariable.BLUETOOTH_OFF);
			if (bluetoothVal == null || bluetoothVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.BLUETOOTH_OFF, FALSE);
				bluetoothVal = FALSE;
			}

			String wifiVal = dao.getVariableValue(EVariable.WIFI_OFF);
			if (wifiVal == null || wifiVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.WIFI_OFF, FALSE);
				wifiVal = FALSE;
			}

			String vibrationVal = dao.getVariableValue(EVariable.VIBRATION_OFF);
			if (vibrationVal == null || vibrationVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.VIBRATION_OFF, FALSE);
				vibrationVal = FALSE;
			}

			// Screen brightness
			String brightness25Val = dao
					.getVariableValue(EVariable.BRIGHTNESS_25);
			if (brightness25Val == null || brightness25Val.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.BRIGHTNESS_25, FALSE);
				brightness25Val = FALSE;
			}

			String blackWallpaperVal = dao
					.getVariableValue(EVariable.BLACK_WALLPAPER);
			if (blackWallpaperVal == null
					|| blackWallpaperVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.BLACK_WALLPAPER, FALSE);
				blackWallpaperVal = FALSE;
			}

			// Boolean.valueOf yields true only for "true" in any case; any other text, such as
			// "No", unchecks the box.
			cbBluetooth.setChecked(Boolean.valueOf(bluetoothVal));
			cbWifi.setChecked(Boolean.valueOf(wifiVal));
			cbVibration.setChecked(Boolean.valueOf(vibrationVal));
			cbBrightness.setChecked(Boolean.valueOf(brightness25Val));
			cbBlackWallpaper.setChecked(Boolean.valueOf(blackWallpaperVal));
		} catch (Throwable th) {
			//
		}
	}

	/**
	 * Restores the status-bar percentage switch. Its listener is attached before setChecked, so a
	 * stored "true" immediately saves again and posts the ongoing notification through
	 * showBatteryPercentage.
	 */
	private void getBatteryPercentageInStatusBarSettings() {
		try {
			Switch swBatteryPercentage = findViewById(R.id.swBatteryPercentage);
			swBatteryPercentage
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							dao.prepareAndFireUpdateQuery(
									EVariable.BATTERY_PERCENTAGE_IN_STATUS_BAR,
									String.valueOf(isChecked));
							showBatteryPercentage(isChecked);
						}
					});
			dao = new DAO(SettingsActivity.this);
			String flagValue = dao
					.getVariableValue(EVariable.BATTERY_PERCENTAGE_IN_STATUS_BAR);

			// A blank value is inserted as false, but flagValue itself stays blank; parseBoolean
			// of null or blank text gives false, which matches the inserted default.
			if (flagValue == null || flagValue.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.BATTERY_PERCENTAGE_IN_STATUS_BAR, FALSE);
			}

			swBatteryPercentage.setChecked(Boolean.parseBoolean(flagValue));
		} catch (Throwable th) {
			//
		}
	}

	/**
	 * true posts or refreshes the battery notification; false cancels it by the same notification
	 * id.
	 */
	private void showBatteryPercentage(boolean isPressed) {
		try {
			if (isPressed) {
				showBatteryPercentage();
			} else {
				NotificationManager nm = (NotificationManager) this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.cancel(Constants.BATTERY_PERCENTAGE_NOTIFICATION_ID);
			}
		} catch (Throwable th) {
			//
		}
	}

	private void showBatteryPercentage() {
		try {
			IntentFilter ifilter = new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED);
			// Passing a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent
			// and registers nothing, so nothing has to be unregistered later.
			Intent batteryStatus = registerReceiver(null, ifilter);

			int temp = batteryStatus.getIntExtra(
					BatteryManager.EXTRA_TEMPERATURE, 0);
			// The temperature extra is in tenths of a degree: 305 becomes 30.5 and shows as
			// "30.50°C". A missing extra reads as 0.
			float cel = temp / 10.0f;
			String celsius = new StringBuilder(String.format("%.02f", cel))
					.append("\u00b0C").toString();

			int voltage = batteryStatus.getIntExtra(
					BatteryManager.EXTRA_VOLTAGE, 0);
			// The voltage extra is in millivolts: 4123 becomes 4.123, shown as " 4.123V ".
			float volts = voltage / 1000.0f;
			String voltageWithName = " " + volts + "V ";

			int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,
					0);

			NotificationManager nm = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Resources resources = getResources();

			// status bar icon named after the current battery level
			int resIdForWhite = resources.getIdentifier("index" + level,
					"drawable", getPackageName());

			// setOngoing keeps the notification from being swiped away; posting again with the
			// same id replaces it instead of adding a second one.
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(resIdForWhite).setContentTitle("Temperature: " + celsius)
					.setContentText("Voltage: " + voltageWithName)
					.setOngoing(true).setAutoCancel(false);
			nm.notify(Constants.BATTERY_PERCENTAGE_NOTIFICATION_ID,
					mBuilder.build());
		} catch (Throwable th) {
			Log.d(CLASS, ">>>>>>>>>> CALLED showBatteryPercentage() error: " + th.getMessage());
		}
	}

	/**
	 * Repeat-alarm switch: a blank value is inserted as "true", so this alarm repeats by default.
	 * There is no try block here, so a failure propagates out to onCreate.
	 */
	private void getRepeatAlarmSettings() {

		Switch swRepeat = findViewById(R.id.swRepeatAlarm);
		swRepeat.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				dao.prepareAndFireUpdateQuery(EVariable.REPEAT_ALARM_FLAG,
						String.valueOf(isChecked));

			}
		});

		// Assigned after the listener was attached; the listener reads the field only when it
		// fires, so it uses this instance.
		dao = new DAO(SettingsActivity.this);
		String flagValue = dao.getVariableValue(EVariable.REPEAT_ALARM_FLAG);
		if (flagValue == null || flagValue.trim().length() == 0) {
			dao.prepareAndFireInsertQuery(EVariable.REPEAT_ALARM_FLAG, "true");
			flagValue = "true";
		}

		swRepeat.setChecked(Boolean.parseBoolean(flagValue));
	}

	/**
	 * Reboot switch, stored as DEVICE_BOOT_FLAG. A blank value defaults to "true", and a restored
	 * true fires the attached listener, which saves it again.
	 */
	private void getRebootAlarmSettings() {
		try {
			swReboot = findViewById(R.id.swReboot);
			swReboot.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					dao.prepareAndFireUpdateQuery(
							EVariable.DEVICE_BOOT_FLAG,
							String.valueOf(isChecked));
				}
			});
			dao = new DAO(SettingsActivity.this);
			String rebootFlag = dao
					.getVariableValue(EVariable.DEVICE_BOOT_FLAG);
			if (rebootFlag == null || rebootFlag.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.DEVICE_BOOT_FLAG, "true");
				rebootFlag = "true";
			}

			swReboot.setChecked(Boolean.parseBoolean(rebootFlag));
		} catch (Throwable th) {
			//
		}
	}

	/**
	 * Shows the stored low-battery tone as it is, without formatting. A blank or "No" value is
	 * inserted as "DEFAULT TONE" and shown as that.
	 */
	private void getBatteryLowAlarmToneName() {
		try {
			DAO dao = new DAO(SettingsActivity.this);
			String lowAlarmTone = dao
					.getVariableValue(EVariable.BATTERY_LOW_ALARM_TONE);
			Log.d(CLASS, "lowAlarmTone>>>> " + lowAlarmTone);
			if (lowAlarmTone == null
					|| lowAlarmTone.trim().length() == 0 || lowAlarmTone.equalsIgnoreCase("No")) {

				dao.prepareAndFireInsertQuery(
						EVariable.BATTERY_LOW_ALARM_TONE, "DEFAULT TONE");
				tvSetLowAlarmRingTone.setText("DEFAULT TONE");
			} else {
				tvSetLowAlarmRingTone.setText(lowAlarmTone);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Restores both alarm seek bars. setProgress triggers onProgressChanged, which writes the
	 * level labels, so the labels need no separate update here.
	 */
	private void getChargingLevelSettings() {
		try {
			upChargingLevel = new DAO(this)
					.getVariableValue(EVariable.CHARGING_LEVEL);
			// A blank, "No" or missing full-charge level falls back to 80 for display only; unlike
			// the low level, it is not inserted.
			if (upChargingLevel == null || upChargingLevel.trim().length() == 0
					|| upChargingLevel.equalsIgnoreCase("No")) {
				upChargingLevel = String.valueOf(DEFAULT_CHARGING_LEVEL);
			}
			try {
				// Converts the stored percentage to progress: "85" becomes 35. SeekBar clamps
				// values outside 0..50, so a stored "40" shows as 50%, and text that is not a
				// number falls back to progress 30.
				sbUpLevel.setProgress(Integer.parseInt(upChargingLevel)
						- FIFTY);
			} catch (NumberFormatException e) {
				sbUpLevel.setProgress(DEFAULT_CHARGING_LEVEL - FIFTY);
			}
		} catch (Throwable e) {

		}
		try {

			DAO dao = new DAO(SettingsActivity.this);
			String lowChargingLevel = dao
					.getVariableValue(EVariable.BATTERY_LOW_ALARM_LEVEL);
			Log.d(CLASS, "1lowChargingLevel>>>> " + lowChargingLevel);
			// Unlike the full level, a blank low level is written to the database as 30 before it
			// is shown.
			if (lowChargingLevel == null
					|| lowChargingLevel.trim().length() == 0 || lowChargingLevel.equalsIgnoreCase("No")) {
				lowChargingLevel = String
						.valueOf(DEFAULT_BATTERY_LOW_ALARM_LEVEL);
				dao.prepareAndFireInsertQuery(
						EVariable.BATTERY_LOW_ALARM_LEVEL,
						String.valueOf(DEFAULT_BATTERY_LOW_ALARM_LEVEL));
			}
			Log.d(CLASS, "2lowChargingLevel>>>> " + lowChargingLevel);
			try {
				// The low level maps directly to progress. A stored value above 49 is clamped to
				// the bar's maximum of 49.
				sbLowLevel.setProgress(Integer.parseInt(lowChargingLevel));
			} catch (NumberFormatException e) {
				Log.d(CLASS, "exception lowChargingLevel>>>> "
						+ DEFAULT_BATTERY_LOW_ALARM_LEVEL);
				sbLowLevel.setProgress(DEFAULT_BATTERY_LOW_ALARM_LEVEL);
			}
		} catch (Exception e) {

			Log.d(CLASS, "exception2 lowChargingLevel>>>> "
					+ DEFAULT_BATTERY_LOW_ALARM_LEVEL);
			sbLowLevel.setProgress(DEFAULT_BATTERY_LOW_ALARM_LEVEL);

		}
	}

	/**
	 * Relies on the dao field set in onCreate. A blank value is inserted as "FALSE" in upper case,
	 * which the case-insensitive comparison here and in the listener treat the same as "false".
	 */
	private void getBatteryLowAlarmFlagSettings() {

		String batteryLowOnOffFlag = dao
				.getVariableValue(EVariable.BATTERY_LOW_ALARM_ON_OFF);

		swBatteryLowAlarm = findViewById(R.id.swBatteryLowAlarm);
		swBatteryLowAlarm.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				dao.prepareAndFireUpdateQuery(
						EVariable.BATTERY_LOW_ALARM_ON_OFF,
						String.valueOf(isChecked));

			}
		});

		if (batteryLowOnOffFlag != null
				&& batteryLowOnOffFlag.trim().length() != 0) {
			if ("true".equalsIgnoreCase(batteryLowOnOffFlag)) {
				swBatteryLowAlarm.setChecked(true);
			} else {
				swBatteryLowAlarm.setChecked(false);
			}
		} else {
			dao.prepareAndFireInsertQuery(
					EVariable.BATTERY_LOW_ALARM_ON_OFF, "FALSE");
			swBatteryLowAlarm.setChecked(false);
		}
	}

	/**
	 * VARIABLE3 holds the alarm volume as a step on the alarm stream. A blank or "No" value sets
	 * the bar to 11 without saving it, and SeekBar clamps that to the stream maximum on devices
	 * with fewer steps.
	 */
	private void getVolumeSettings() {
		try {
			// volume level
			String volumeLevel = new DAO(this)
					.getVariableValue(EVariable.VARIABLE3);
			if (volumeLevel == null || volumeLevel.trim().length() == 0
					|| volumeLevel.equalsIgnoreCase("No")) {
				sbVolumeLevel.setProgress(11);
			} else {
				try {
					sbVolumeLevel.setProgress(Integer.parseInt(volumeLevel));
					// A stored number also sets the live alarm stream volume; both branches of
					// this comparison set it to the stored level with no flags, so no volume UI
					// appears.
					if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) <= Integer
							.parseInt(volumeLevel)) {
						audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
								Integer.parseInt(volumeLevel), 0);
					} else {
						audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
								Integer.parseInt(volumeLevel), 0);
					}

				} catch (NumberFormatException e) {
					sbVolumeLevel.setProgress(11);

				}
			}
		} catch (Throwable e) {
			//
		}

	}

	/**
	 * Reads the five history values, inserting the placeholder for any that are blank so later
	 * reads find a row.
	 */
	private void getHistoryInfo() {
		try {
			// Last Charged Date
			String lastChargedDate = dao
					.getVariableValue(EVariable.HISTORY_CHARGED_DATE);
			Log.d("SETTINGS_ACTIVITY",
					" >>>>>>>>>>>>>>> chargedDate: " + lastChargedDate);

			if (lastChargedDate == null || lastChargedDate.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.HISTORY_CHARGED_DATE, DASH);
				lastChargedDate = DASH;
			}

			// Last Charged Total Time
			String lastChargedTotalTime = dao
					.getVariableValue(EVariable.HISTORY_CHARGED_TIME);
			if (lastChargedTotalTime == null
					|| lastChargedTotalTime.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.HISTORY_CHARGED_TIME, DASH);
				lastChargedTotalTime = DASH;
			}

			// Percentage
			String percentage = dao
					.getVariableValue(EVariable.HISTORY_CHARGED_PERCENTAGE);

			if (percentage == null || percentage.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.HISTORY_CHARGED_PERCENTAGE, DASH);
				percentage = DASH;
			}

			// Charged Start Level
			String chargingStartLevel = dao
					.getVariableValue(EVariable.HISTORY_CHARGED_START_PERCENTAGE);
			if (chargingStartLevel == null
					|| chargingStartLevel.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.HISTORY_CHARGED_START_PERCENTAGE, DASH);
				chargingStartLevel = DASH;
			}

			// Charged End Level
			String chargingEndLevel = dao
					.getVariableValue(EVariable.HISTORY_CHARGED_END_PERCENTAGE);
			if (chargingEndLevel == null
					|| chargingEndLevel.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.HISTORY_CHARGED_END_PERCENTAGE, DASH);
				chargingEndLevel = DASH;
			}

			// While no charge has been recorded, the date is the placeholder, the whole history
			// block is hidden, and the remaining text views are left untouched.
			if (lastChargedDate == null
					|| lastChargedDate.trim().equalsIgnoreCase(DASH)) {
				LinearLayout historyContainer = findViewById(R.id.histotyContainer);
				historyContainer.setVisibility(View.GONE);

				return;
			}

			TextView tvChargedDate = findViewById(R.id.tvLastChargedDate);
			TextView tvLastChargedTotalTime = findViewById(R.id.tvLastChargedTotalTime);
			TextView tvChargePercentage = findViewById(R.id.tvLastChargePercentage);
			TextView tvChargedStartLevel = findViewById(R.id.tvLastChargedStartLevel);
			TextView tvChargedEndLevel = findViewById(R.id.tvLastChargedEndLevel);
			tvChargedDate.setText(lastChargedDate + " ");
			tvLastChargedTotalTime.setText(lastChargedTotalTime);
			// Stored values are bare numbers, so start "20" and end "85" show as "20% " and "85%
			// ".
			tvChargedStartLevel.setText(chargingStartLevel + "% ");
			tvChargedEndLevel.setText(chargingEndLevel + "% ");
			tvChargePercentage.setText(percentage + "% ");

		} catch (Throwable e) {
			Log.e(CLASS, "Error while getting History Information. Reason: " + e.getMessage());

		}
	}

	/**
	 * Time-based notification checkboxes for 30, 60, 90 and 120 minutes. Each uses the shared
	 * onCheckedChanged, which maps its id to the matching variable. A blank value is inserted as
	 * "false".
	 */
	private void getNotifyAtTimeSettings() {
		try {
			// Trigger at 30 minutes
			CheckBox cbAt30Min = findViewById(R.id.cbMinThirty);
			cbAt30Min.setOnCheckedChangeListener(this);

			String val30MinVal = dao.getVariableValue( EVariable.NOTIFY_AT_30_MIN);
			if (val30MinVal == null || val30MinVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_30_MIN,
						FALSE);
				val30MinVal = FALSE;
			}
			// Only "true", in any case, checks the box. Because the listener is already attached,
			// a restored true is written back unchanged.
			if (val30MinVal != null && val30MinVal.equalsIgnoreCase("true")) {
				cbAt30Min.setChecked(true);
			} else {
				cbAt30Min.setChecked(false);
			}

			// Trigger at 60 minutes
			CheckBox cbAt60Min = findViewById(R.id.cbMinsixty);
			cbAt60Min.setOnCheckedChangeListener(this);

			String val60MinVal = dao.getVariableValue( EVariable.NOTIFY_AT_60_MIN);
			if (val60MinVal == null || val60MinVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_60_MIN,
						FALSE);
				val60MinVal = FALSE;
			}
			if (val60MinVal != null && val60MinVal.equalsIgnoreCase("true")) {
				cbAt60Min.setChecked(true);
			} else {
				cbAt60Min.setChecked(false);
			}

			// Trigger at 90 minutes
			CheckBox cbAt90Min = findViewById(R.id.cbMinNinty);
			cbAt90Min.setOnCheckedChangeListener(this);

			String val90MinVal = dao.getVariableValue( EVariable.NOTIFY_AT_90_MIN);
			if (val90MinVal == null || val90MinVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_90_MIN,
						FALSE);
				val90MinVal = FALSE;
			}
			if (val90MinVal != null && val90MinVal.equalsIgnoreCase("true")) {
				cbAt90Min.setChecked(true);
			} else {
				cbAt90Min.setChecked(false);
			}

			// Trigger at 120 minutes
			CheckBox cbAt120Min = findViewById(R.id.cbMinOneTwenty);
			cbAt120Min.setOnCheckedChangeListener(this);

			String val120MinVal = dao.getVariableValue( EVariable.NOTIFY_AT_120_MIN);

			if (val120MinVal == null || val120MinVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_120_MIN,
						FALSE);
				val120MinVal = FALSE;
			}
			if (val120MinVal != null && val120MinVal.equalsIgnoreCase("true")) {
				cbAt120Min.setChecked(true);
			} else {
				cbAt120Min.setChecked(false);
			}
		} catch (Throwable th) {

			//
		}
	}

	/**
	 * Level-based notification checkboxes for 50, 70, 80, 90 and 100 percent, following the same
	 * read, default and restore steps as the time-based ones.
	 */
	private void getNotifyAtLevelSettings() {
		try {
			// Trigger at 50 percent
			CheckBox cbAt50Per = findViewById(R.id.cbFifty);
			cbAt50Per.setOnCheckedChangeListener(this);

			String val50PerVal = dao.getVariableValue( EVariable.NOTIFY_AT_50_PER);

			if (val50PerVal == null || val50PerVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_50_PER,
						FALSE);
				val50PerVal = FALSE;
			}
			if (val50PerVal != null && val50PerVal.equalsIgnoreCase("true")) {
				cbAt50Per.setChecked(true);
			} else {
				cbAt50Per.setChecked(false);
			}

			// Trigger at 70 percent
			CheckBox cbAt70Per = findViewById(R.id.cbSeventy);
			cbAt70Per.setOnCheckedChangeListener(this);

			String val70PerVal = dao.getVariableValue( EVariable.NOTIFY_AT_70_PER);
			if (val70PerVal == null || val70PerVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_70_PER,
						FALSE);
				val70PerVal = FALSE;
			}
			if (val70PerVal != null && val70PerVal.equalsIgnoreCase("true")) {
				cbAt70Per.setChecked(true);
			} else {
				cbAt70Per.setChecked(false);
			}

			// Trigger at 80 percent
			CheckBox cbAt80Per = findViewById(R.id.cbEighty);
			cbAt80Per.setOnCheckedChangeListener(this);

			String val80PerVal = dao.getVariableValue( EVariable.NOTIFY_AT_80_PER);
			if (val80PerVal == null || val80PerVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_80_PER,
						FALSE);
				val80PerVal = FALSE;
			}
			if (val80PerVal != null && val80PerVal.equalsIgnoreCase("true")) {
				cbAt80Per.setChecked(true);
			} else {
				cbAt80Per.setChecked(false);
			}

			// Trigger at 90 percent
			CheckBox cbAt90Per = findViewById(R.id.cbNinty);
			cbAt90Per.setOnCheckedChangeListener(this);

			String val90PerVal = dao.getVariableValue( EVariable.NOTIFY_AT_90_PER);
			if (val90PerVal == null || val90PerVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_90_PER,
						FALSE);
				val90PerVal = FALSE;
			}
			if (val90PerVal != null && val90PerVal.equalsIgnoreCase("true")) {
				cbAt90Per.setChecked(true);
			} else {
				cbAt90Per.setChecked(false);
			}

			// Trigger at 100 percent
			CheckBox cbAt100Per = findViewById(R.id.cbHundred);
			cbAt100Per.setOnCheckedChangeListener(this);

			String val100PerVal = dao.getVariableValue( EVariable.NOTIFY_AT_100_PER);
			if (val100PerVal == null || val100PerVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.NOTIFY_AT_100_PER,
						FALSE);
				val100PerVal = FALSE;
			}
			if (val100PerVal != null && val100PerVal.equalsIgnoreCase("true")) {
				cbAt100Per.setChecked(true);
			} else {
				cbAt100Per.setChecked(false);
			}
		} catch (Throwable th) {

			//
		}
	}

	/**
	 * Fills the four read-only battery buttons from the sticky battery intent once, when the
	 * screen is created; the values are not refreshed while the screen stays open.
	 */
	private void getBatteryInformation() {
		btHealthVal = findViewById(R.id.btHealthVal);
		btTechnologyVal = findViewById(R.id.btTechnologyVal);
		btVoltageVal = findViewById(R.id.btVoltageVal);
		btTemperatureVal = findViewById(R.id.btTemperatureVal);

		btHealthVal.setText(batteryHealth());
		btVoltageVal.setText(batteryVoltage());
		btTemperatureVal.setText(batteryTemperature());
		btTechnologyVal.setText(batteryTechnology() + " ");
	}

	/**
	 * VARIABLE6 holds the vibrate-mode flag. "true" turns the switch on and any other non-blank
	 * text turns it off. A null or blank value turns it on, which fires the attached listener and
	 * saves "true" instead of inserting a row.
	 */
	private void getVibrateModeAlarmSettings() {
		try {
			swVibrate = findViewById(R.id.swVibrateMode);
			swVibrate.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					vibrateModeVal = String.valueOf(isChecked);
					dao.prepareAndFireUpdateQuery(EVariable.VARIABLE6,
							String.valueOf(isChecked));
				}
			});
			vibrateModeVal = dao.getVariableValue( EVariable.VARIABLE6);
			if (vibrateModeVal != null
					&& vibrateModeVal.equalsIgnoreCase("true")) {
				swVibrate.setChecked(true);
			} else if (vibrateModeVal != null
					&& vibrateModeVal.trim().length() != 0) {
				swVibrate.setChecked(false);
			} else {
				swVibrate.setChecked(true);
			}
		} catch (Throwable th) {

		}
	}

	/**
	 * VARIABLE5 holds the silent-mode flag, restored the same way: a blank value turns the switch
	 * on through the attached listener, which then saves "true".
	 */
	private void getSilentModeAlarmSettings() {
		try {
			swSilent = findViewById(R.id.swSilentMode);
			swSilent.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					silentModeVal = String.valueOf(isChecked);

					dao.prepareAndFireUpdateQuery(EVariable.VARIABLE5,
							String.valueOf(isChecked));

				}
			});

			silentModeVal = dao.getVariableValue( EVariable.VARIABLE5);
			if (silentModeVal != null && silentModeVal.equalsIgnoreCase("true")) {
				swSilent.setChecked(true);
			} else if (silentModeVal != null
					&& silentModeVal.trim().length() != 0) {
				swSilent.setChecked(false);
			} else {
				swSilent.setChecked(true);
			}
		} catch (Throwable th) {

		}
	}

	/**
	 * SMS_TEXT holds the speech-mode flag, restored the same way, so the switch is on when the
	 * value is blank.
	 */
	private void getSpeechAlarmSettings() {
		try {
			swSpeech = findViewById(R.id.swSpeechMode);
			swSpeech.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					speechModeVal = String.valueOf(isChecked);
					dao.prepareAndFireUpdateQuery(EVariable.SMS_TEXT,
							String.valueOf(isChecked));
				}
			});
			speechModeVal = dao.getVariableValue( EVariable.SMS_TEXT);

			if (speechModeVal != null && speechModeVal.equalsIgnoreCase("true")) {
				swSpeech.setChecked(true);
			} else if (speechModeVal != null
					&& speechModeVal.trim().length() != 0) {
				swSpeech.setChecked(false);
			} else {
				swSpeech.setChecked(true);
			}
		} catch (Throwable th) {

		}
	}

	/**
	 * MOBILE holds the show-percentage flag. Only "true" turns it on, and a blank value just
	 * leaves the switch off without inserting anything.
	 */
	private void getShowPercentageSettings() {
		try {
			swShowPercentage = findViewById(R.id.swShowPercentage);
			swShowPercentage
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							showPercentage = String.valueOf(isChecked);
							dao.prepareAndFireUpdateQuery(EVariable.MOBILE,
									String.valueOf(isChecked));

						}
					});
			showPercentage = dao.getVariableValue( EVariable.MOBILE);

			if (showPercentage != null
					&& showPercentage.equalsIgnoreCase("true")) {
				swShowPercentage.setChecked(true);
			} else {
				swShowPercentage.setChecked(false);
			}

		} catch (Throwable th) {

		}
	}

	/**
	 * A blank value is inserted as false. defaultFullAlarm keeps the previous state, so the
	 * listener can tell a real off-to-on change from a restore.
	 */
	private void getDefaultAlarmSettings() {
		try {
			defaultFullAlarm = dao.getVariableValue( EVariable.DEFAULT_FULL_ALARM);
			if (defaultFullAlarm == null
					|| defaultFullAlarm.trim().length() == 0) {
				dao.prepareAndFireInsertQuery( EVariable.DEFAULT_FULL_ALARM,
						FALSE);
				defaultFullAlarm = FALSE;
			}

			swDefaultFull = findViewById(R.id.swDefaultFull);
			swDefaultFull
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							dao.prepareAndFireUpdateQuery(
									EVariable.DEFAULT_FULL_ALARM,
									String.valueOf(isChecked));

							// The warning appears only when the switch goes from off to on. While
							// the switch is on, the charging-level bar is disabled because that
							// level is no longer used. Restoring a stored "true" fires this
							// listener with defaultFullAlarm already "true", so no dialog appears.
							if (isChecked && defaultFullAlarm != null
									&& !defaultFullAlarm.equalsIgnoreCase("true")) {
								showWarningDialog();
								sbUpLevel.setEnabled(false);
							} else if (!isChecked) {
								sbUpLevel.setEnabled(true);
								Toast.makeText(
										SettingsActivity.this,
										"Now Alarm will play at Set Charging Level.",
										Toast.LENGTH_LONG).show();
							}

							// Updated after the checks above so that the next change compares
							// against this state.
							defaultFullAlarm = String.valueOf(isChecked);
						}
					});

			if (defaultFullAlarm != null
					&& defaultFullAlarm.equalsIgnoreCase("true")) {
				swDefaultFull.setChecked(true);
				sbUpLevel.setEnabled(false);
			} else {
				swDefaultFull.setChecked(false);
				sbUpLevel.setEnabled(true);
			}
		} catch (Throwable th) {

		}
	}

	/**
	 * Explains what the full-charge switch does; OK only dismisses the dialog and changes no
	 * setting.
	 */
	private void showWarningDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Full Charge Alarm is ON");
		builder.setMessage(
				"Note: 'Actual Full charge Alarm ON' is not recommended. "
						+ "\n\n'Actual full charge Alarm ON' will Play alarm when Phone Battery Charged Full.\n"
						+ "It takes few minutes more after 100% charged.\n"
						+ "Note: It will Ignore the set 'Charging level for Alarm'.")
				.setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Static help text describing each setting; the dialog stores nothing.
	 */
	private void showHowToUseDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("How to Use");
		builder.setMessage("Always Keep this app away of Task Killer, RAM cleaner and Antivirus Apps."
				+ "\nKeep app alive/open while charging."
				+ "\n\nIf Autostart set ON then for many Android 8.0+ devices app Open Automatically. Unfortunately for some devices app does not open Automatically then for those devices user need to open app Manually while charging."
				+ "\n\nUsing 'Battery Full Alarm Level' you can set the Battery Charging Level for Alarm."
				+ "\n\nUsing 'Battery Low Alarm Level' you can set the Battery Low Level for Alarm."
				+ "\n\nUsing 'Battery Low Alarm ON/OFF' you can set the Battery Low Alarm ON/OFF."
				+ "\n\nIn 'Set Alarm Volume' you can Set the volume for Alarm."
				+ "\n\nIn 'Set Tone' you can set the Alarm Tone."
				+ "\n\nIn 'Speech Language' you can set the Language for the Speech Alarm."
				+ "\n\n'Speech With Alarm' will play the speech with Alarm."
				+ "\n\n'Alarm in Silent mode' play alarm in silent mode."
				+ "\n\n'Alarm in Vibrate mode' play alarm in vibrate mode."
				+ "\n\n'Show Battery Percentage in Status Bar' displays battery percentage in notification area, as well as on lock screen."
				+ "\n\n'Actual full Charge Alarm' play alarm when mobile charged fully. Full charge alarm play few minutes after 100% charged."
				+ "\n\n'Alert When Battery Low' display notification when batter is below 15%."
				+ "\n\n'Auto launch app when charging' start the app automatically when device is put in charging."
				+ "\n\n'Plug-In & Unplug' play sound when device Plug-in and Unplug from charging."
				+ "\n\n'Notify with Speech when charging is' notify you when charging reached to selected level box."
				+ "\n\n'Notify with Speech after charging for' notify you when your device charged for the selected time box.\n")
				.setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public String getCallingPackage() {
		return super.getCallingPackage();
	}

	@Override
	public boolean showAssist(Bundle args) {
		return super.showAssist(args);
	}

	private void getBatteryModeSettings() {
		try {
			// Spinner element
			spBatteryMode = findViewById(R.id.spBatteryMode);

			// Spinner Drop down elements

			final List<String> modeList = new ArrayList<String>();
			modeList.add("CIRCLE");
			modeList.add("SQUARE");

			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, modeList);

			// attaching data adapter to spinner
			spBatteryMode.setAdapter(dataAdapter);

			final DAO dao = new DAO(
					getApplicationContext());
			final String savedMode = dao.getVariableValue( EVariable.BATTERY_MODE);

			// A blank saved mode is inserted as CIRCLE, but savedMode itself stays blank. No
			// entry then matches, and the spinner shows CIRCLE at position 0.
			if (Utils
					.isNullOrBlank(savedMode)) {
				dao.prepareAndFireInsertQuery(EVariable.BATTERY_MODE, "CIRCLE");
			}
			// Case-insensitive linear search of the list. If nothing matches, setSelection is not
			// called and the spinner keeps position 0.
			int index = -1;
			for (String mode : modeList) {
				++index;
				if (mode.equalsIgnoreCase(savedMode)) {
					spBatteryMode.setSelection(index);
					break;
				}
			}
			spBatteryMode
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							String mode = modeList.get(position);
							// Compared with the stored value, so the callback Spinner makes for
							// the restored selection on first layout writes nothing.
							if (!mode
									.equalsIgnoreCase(dao.getVariableValue(EVariable.BATTERY_MODE))) {
								dao.prepareAndFireUpdateQuery(
										EVariable.BATTERY_MODE,
										mode);
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		} catch (final Throwable th) {
			//
		}
	}

	/**
	 * Temperature alarm choices are "OFF" followed by "31 °C" to "45 °C", 16 entries in all. The
	 * stored value is the display text itself, so a saved level must match an entry's text exactly
	 * to be selected again.
	 */
	private void getBatteryTemperatureLevel() {
		try {
			// Spinner element
			spTemperatureAlarmLevel = findViewById(R.id.spTemperatureAlarmLevel);

			// Spinner Drop down elements

			final List<String> modeList = new ArrayList<String>();
			modeList.add("OFF");
			for (int i = 31; i <= 45; i++) {
				modeList.add(i + " \u00b0C");
			}

			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, modeList);

			// attaching data adapter to spinner
			spTemperatureAlarmLevel.setAdapter(dataAdapter);

			final DAO dao = new DAO(
					getApplicationContext());
			final String savedTemperature = dao
					.getVariableValue( EVariable.TEMPERATURE_ALARM_LEVEL);

			// A blank value is inserted as "OFF"; since savedTemperature stays blank, the spinner
			// keeps position 0, which is also "OFF".
			if (Utils
					.isNullOrBlank(savedTemperature)) {
				dao.prepareAndFireInsertQuery(
						EVariable.TEMPERATURE_ALARM_LEVEL, "OFF");
			}
			int index = -1;
			for (String temperature : modeList) {
				++index;
				if (temperature.equalsIgnoreCase(savedTemperature)) {
					spTemperatureAlarmLevel.setSelection(index);
					break;
				}
			}
			spTemperatureAlarmLevel
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							String temperature = modeList.get(position);
							// Writes only when the choice differs from the stored value, so the
							// spinner's own callback for the restored position saves nothing.
							if (!temperature
									.equalsIgnoreCase(dao.getVariableValue(EVariable.TEMPERATURE_ALARM_LEVEL))) {
								dao.prepareAndFireUpdateQuery(
										EVariable.TEMPERATURE_ALARM_LEVEL,
										temperature);
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		} catch (final Throwable th) {
			//
		}
	}

	/**
	 * Beep interval spinner with five choices; the help text under it always reflects the current
	 * choice.
	 */
	private void getBeepVoiceLevel() {
		try {
			TextView tvBeepVoiceHelp = findViewById(R.id.tvBeepVoiceHelp);
			// Spinner element
			spBeepVoiceLevel = findViewById(R.id.spBeepVoicePerct);

			// Spinner Drop down elements

			final List<String> modeList = new ArrayList<String>();
			modeList.add("OFF");
			modeList.add("5%");
			modeList.add("10%");
			modeList.add("20%");
			modeList.add("25%");

			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, modeList);

			// attaching data adapter to spinner
			spBeepVoiceLevel.setAdapter(dataAdapter);

			final DAO dao = new DAO(
					getApplicationContext());
			final String savedBeepLevel = dao.getVariableValue(EVariable.BEEP_VOICE_LEVEL);

			if (Utils
					.isNullOrBlank(savedBeepLevel)) {
				dao.prepareAndFireInsertQuery(
						EVariable.BEEP_VOICE_LEVEL, "OFF");
				// A blank value is saved as "OFF" and described the same way as a stored "OFF".
				tvBeepVoiceHelp.setText("Beep Voice is OFF");
			} else if ("OFF".equalsIgnoreCase(savedBeepLevel)) {
				tvBeepVoiceHelp.setText("Beep Voice is OFF");
			} else {
				// For example, a stored "10%" produces "It will play Beep Voice at every 10%
				// Charging".
				tvBeepVoiceHelp.setText("It will play Beep Voice at every "
						+ savedBeepLevel + " Charging");
			}
			int index = -1;
			for (String beepLevel : modeList) {
				++index;
				if (beepLevel.equalsIgnoreCase(savedBeepLevel)) {
					spBeepVoiceLevel.setSelection(index);
					break;
				}
			}
			spBeepVoiceLevel
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							String beepLevel = modeList.get(position);
							if (!beepLevel
									.equalsIgnoreCase(dao.getVariableValue(EVariable.BEEP_VOICE_LEVEL))) {
								dao.prepareAndFireUpdateQuery(
										EVariable.BEEP_VOICE_LEVEL,
										beepLevel);
							}

							// Looked up again on each selection because the local variable from
							// the outer method is not final and cannot be used in this anonymous
							// class.
							TextView tvBeepVoiceHelp = findViewById(R.id.tvBeepVoiceHelp);

							if ("OFF".equalsIgnoreCase(beepLevel)) {
								tvBeepVoiceHelp.setText("Beep Voice is OFF");
							} else {
								tvBeepVoiceHelp
										.setText("It will play Beep Voice at every "
												+ beepLevel
												+ " Charging");
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		} catch (final Throwable th) {
			//
		}
	}

	/**
	 * Sets up the speech-language spinner, the battery-low and auto-launch switches and the
	 * battery-usage button. The language names here must match the names that playSpeech compares
	 * against.
	 */
	private void moreSettingsActivity() {
		try {
			spSpeechLanguage = findViewById(R.id.spSpeechLanguage);

			// Spinner Drop down elements

			final List<String> languageList = new ArrayList<String>();
			languageList.add("ENGLISH");
			languageList.add("CHINESE");
			languageList.add("FRENCH");
			languageList.add("GERMAN");
			languageList.add("ITALIAN");
			languageList.add("JAPANESE");
			languageList.add("KOREAN");
			languageList.add("TAIWAN");
			languageList.add("CANADA_FRENCH");
			languageList.add("RUSSIAN");
			languageList.add("SPANISH");
			languageList.add("INDONESIAN");

			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, languageList);

			// attaching data adapter to spinner
			spSpeechLanguage.setAdapter(dataAdapter);
			final DAO dao = new DAO(
					getApplicationContext());
			final String savedLanguage = dao.getVariableValue( EVariable.SPEECH_LANGUAGE);
			int index = -1;
			for (String language : languageList) {
				++index;
				if (language.equalsIgnoreCase(savedLanguage)) {
					spSpeechLanguage.setSelection(index);
					break;
				}
			}
			spSpeechLanguage
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						// Writes on every selection without comparing to the stored value,
						// including the spinner's first callback for the restored position, which
						// rewrites the same language.
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							String language = languageList.get(position);

							dao.prepareAndFireUpdateQuery(
									EVariable.SPEECH_LANGUAGE,
									language);

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			swAlertBatteryLow = findViewById(R.id.swBatteryLow);
			swAutoLaunch = findViewById(R.id.swAutoLounch);

			swAlertBatteryLow
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							dao.prepareAndFireUpdateQuery(
									EVariable.ALERT_WHEN_BATTERY_LOW,
									String.valueOf(isChecked));
						}
					});

			swAutoLaunch
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							dao.prepareAndFireUpdateQuery(
									EVariable.AUTO_LAUNCH,
									String.valueOf(isChecked));
						}
					});

			findViewById(R.id.btBatteryUsageStatistics)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Opens the system battery usage screen; no request code is used and
							// nothing comes back.
							Intent intent = new Intent(
									Intent.ACTION_POWER_USAGE_SUMMARY);
							startActivity(intent);
						}
					});

			// Restored after both listeners were attached, so a stored true fires the listener and
			// is written back unchanged.
			String fixedValue = dao.getVariableValue( EVariable.ALERT_WHEN_BATTERY_LOW);
			if (fixedValue == null || fixedValue.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.ALERT_WHEN_BATTERY_LOW, "FALSE");
				swAlertBatteryLow.setChecked(false);
			} else {
				if ("true".equalsIgnoreCase(fixedValue)) {
					swAlertBatteryLow.setChecked(true);
				} else {
					swAlertBatteryLow.setChecked(false);
				}
			}

			String autoLaunchFlagval = dao.getVariableValue( EVariable.AUTO_LAUNCH);

			Log.d("SETTINGS", "######autoLaunchFlagval: " + autoLaunchFlagval);

			if (autoLaunchFlagval == null
					|| autoLaunchFlagval.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.AUTO_LAUNCH,
						FALSE);
				swAutoLaunch.setChecked(false);
			} else {
				// Auto launch is off only for "false"; any other non-blank value, such as "TRUE"
				// or "yes", turns it on.
				if ("false".equalsIgnoreCase(autoLaunchFlagval)) {
					swAutoLaunch.setChecked(false);
				} else {
					swAutoLaunch.setChecked(true);
				}
			}
		} catch (final Throwable th) {
			//

		}
	}

	/**
	 * Plug-in and unplug sound switches both use the dao field. A blank flag is inserted as
	 * "FALSE" and shown as off.
	 */
	private void getPlugSoundFlagSettings() {

		String plugInSoundFlag = dao.getVariableValue( EVariable.PLUG_IN_SOUND);

		swPlugIn = findViewById(R.id.swPlugInSound);
		swPlugIn.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				dao.prepareAndFireUpdateQuery(EVariable.PLUG_IN_SOUND,
						String.valueOf(isChecked));

			}
		});

		if (plugInSoundFlag == null
				|| plugInSoundFlag.trim().length() == 0) {
			dao.prepareAndFireInsertQuery(EVariable.PLUG_IN_SOUND, "FALSE");
			swPlugIn.setChecked(false);

		} else {
			if ("true".equalsIgnoreCase(plugInSoundFlag)) {
				swPlugIn.setChecked(true);
			} else {
				swPlugIn.setChecked(false);
			}
		}
		String plugOutSoundFlag = dao.getVariableValue(EVariable.PLUG_OUT_SOUND);

		swPlugOut = findViewById(R.id.swPlugOutSound);
		swPlugOut.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				dao.prepareAndFireUpdateQuery(EVariable.PLUG_OUT_SOUND,
						String.valueOf(isChecked));

			}
		});

		if (plugOutSoundFlag == null
				|| plugOutSoundFlag.trim().length() == 0) {
			dao.prepareAndFireInsertQuery(EVariable.PLUG_OUT_SOUND, "FALSE");
			swPlugOut.setChecked(false);
		} else {

			if ("true".equalsIgnoreCase(plugOutSoundFlag)) {
				swPlugOut.setChecked(true);
			} else {
				swPlugOut.setChecked(false);
			}
		}
	}

	/**
	 * Switches the ringer to normal mode through AudioManager; a failure, for example a missing
	 * permission, is only logged.
	 */
	private void setRingModeEnable() {
		Log.i(CLASS, "called setRingModeEnable()");
		try {
			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		} catch (Throwable th) {
			Log.e(CLASS, "Error in setRingModeEnable. Reason: " + th.getMessage());
		}
	}

	/**
	 * Switches brightness to manual mode first, so the automatic setting cannot override the level
	 * written next. Writing system settings needs the WRITE_SETTINGS permission; a failure is only
	 * logged.
	 */
	private void setBrightness(int level) {
		Log.i(CLASS, "called setBrightness()");
		try {
			android.provider.Settings.System.putInt(getApplicationContext()
					.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
					android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

			android.provider.Settings.System.putInt(getApplicationContext()
					.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS, level);
		} catch (Throwable th) {
			Log.e(CLASS, "Error in setBrightness. Reason: " + th.getMessage());

		}
	}

	/**
	 * Share App starts the share chooser and Rate App opens the app's store address in any app
	 * that handles the view intent.
	 */
	private void appreciateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Appreciation");
		builder.setMessage(
				"Hi, Friend\nTo appreciate my work just share the app with at least two person.\n\n"
						+ "You can send me your Feedback and Suggestions. I would like to work upon your Suggestions.\n\n"
						+ "also appreciate my work by giving your Comment and Five star rating for this app\n\n"
						+ "Your appreciation Encourage me for making the app more and more better.\nThanks")
				.setCancelable(true)
				.setPositiveButton("Share App",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								shareApp();
							}

						})

				.setNegativeButton("Rate App",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(ApplicationUtility
												.getAppUrlOnly(getApplicationContext())));
								startActivity(intent);
							}

						});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Shown only on the first run, right after the tables are created; Rate App opens the same
	 * store address used by appreciateDialog.
	 */
	private void showConfirmationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Thank You..");
		builder.setMessage(
				"App will play set alarm tone when charging reach to set Charging level.\n"
						+ "It will protect Battery Overcharging.\n"
						+ "It will keep Battery Health Better.\n"
						+ "Enjoy the Free app. Have a good day.\n\n"
						+ "and yes friend your rating and comment encouraging us a lot.\n"
						+ "Thanks in advanced for your Ratings.")
				.setCancelable(true)
				.setPositiveButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						})
				.setNegativeButton("Rate App",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(ApplicationUtility
												.getAppUrlOnly(getApplicationContext())));
								startActivity(intent);
							}

						});
		AlertDialog alert = builder.create();
		alert.show();

		// getButton returns the buttons only after show has created them, so this styling has to
		// follow alert.show().
		Button positive = alert
				.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
		Button negative = alert
				.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);

		positive.setBackgroundDrawable(getResources().getDrawable(
				R.color.xprarkgray));
		positive.setTextColor(Color.WHITE);

		negative.setBackgroundDrawable(getResources().getDrawable(
				R.color.xprarkgray));
		negative.setTextColor(Color.WHITE);

	}

	/**
	 * A missing key reads as the empty string and gives false, which sends onCreate down the
	 * table-creation path.
	 */
	public boolean isDatabaseExist() {
		SharedPreferences pref = getSharedPreferences(
				EApplicationConstants.PREFS_NAME.getValue(),
				MODE_PRIVATE);
		return pref.getString("isDatabaseCreated", "").equalsIgnoreCase("yes");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Plain-text share whose subject and body come from ApplicationUtility; the chooser lets the
	 * user pick any app that can send text.
	 */
	public void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				ApplicationUtility.getAppSubject());
		sendIntent.putExtra(Intent.EXTRA_TEXT,
				ApplicationUtility.getAppUrlWithMsg(getApplicationContext()));
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	public void sendEmail() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		String recipient = "feedback@mail.example";

		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Thanks for Battery Full Alarm App");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Pkg: " + getPackageName()
				+ "\nThanks");
		// The message/rfc822 type limits the chooser to apps that handle email.
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent,
				"Choose an Email client :"));
	}

	/**
	 * Static so other screens can open the same fixed web page by passing their own activity.
	 */
	public static void likeUsOnFacebook(Activity act) {
		// like on facebook
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.facebook.com/example-app-page/"));
		act.startActivity(intent);
	}

	/**
	 * Routes clicks by view id. A failing target, such as no app to handle a view intent, is
	 * caught here and ignored.
	 */
	public void onClick(View view) {
		try {
			switch (view.getId()) {

			case R.id.btHowToUse:
				showHowToUseDialog();
				break;
			case R.id.btHelpVideo:
				Intent intentHelp = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://youtu.be/exampleVideo"));
				startActivity(intentHelp);
				break;

			case R.id.btDownloadWithoutAddApp:
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(ApplicationUtility.getAdFreeAppUrlOnly()));
				startActivity(intent);
				break;
			case R.id.btHelpUs:
				appreciateDialog();
				break;
			case R.id.btThanksEmail:
				sendEmail();
				break;
			case R.id.tvTestSpeech:
				testSpeechText();
				break;
			case R.id.tvSetCustomSpeech:
			case R.id.tvCustomSpeechTextVal:
				showSetCustomSpeechDialog();
				break;
			case R.id.tvSetRingTone:
				new AlarmToneManager().openFullAlarmToneDialogue(this);
				break;
			case R.id.tvSetLowAlarmRingTone:
				new AlarmToneManager().openLowAlarmToneDialogue(this);
				break;

			default:
				break;
			}
		} catch (final Throwable th) {
			//
		}
	}

	/**
	 * Speaks the stored custom text using the language currently saved.
	 */
	private void testSpeechText() {
		try {
			String speechText = dao.getVariableValue( EVariable.SPEECH_TEXT);
			playSpeech(speechText);
		} catch (Exception ex) {
			//
		}
	}

	/**
	 * Reads the stored language on each call and maps it to a Locale. An empty value or a name
	 * that is not in the list uses English. QUEUE_FLUSH drops any speech still playing.
	 */
	private void playSpeech(String customText) {
		try {

			speechLanguage = dao.getVariableValue( EVariable.SPEECH_LANGUAGE);
			if (Strings.isNullOrEmpty(speechLanguage)) {
				speechLanguage = "ENGLISH";
			}

			if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("ENGLISH")) {
				ttsp.setLanguage(Locale.ENGLISH);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("CHINESE")) {
				ttsp.setLanguage(Locale.CHINESE);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("FRENCH")) {
				ttsp.setLanguage(Locale.FRENCH);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("GERMAN")) {
				ttsp.setLanguage(Locale.GERMAN);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("ITALIAN")) {
				ttsp.setLanguage(Locale.ITALIAN);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("JAPANESE")) {
				ttsp.setLanguage(Locale.JAPANESE);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("KOREAN")) {
				ttsp.setLanguage(Locale.KOREAN);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("TAIWAN")) {
				ttsp.setLanguage(Locale.TAIWAN);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("CANADA_FRENCH")) {
				ttsp.setLanguage(Locale.CANADA_FRENCH);

			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("RUSSIAN")) {
				ttsp.setLanguage(new Locale("ru"));
			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("SPANISH")) {

				ttsp.setLanguage(new Locale("es"));
			} else if (speechLanguage != null
					&& speechLanguage.equalsIgnoreCase("INDONESIAN")) {

				ttsp.setLanguage(new Locale("ID"));
			} else {
				ttsp.setLanguage(Locale.ENGLISH);
			}

			// From Lollipop the four-argument speak is used with a null bundle and utterance id;
			// older releases only have the three-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				ttsp.speak(customText, TextToSpeech.QUEUE_FLUSH, null, null);
			} else {
				ttsp.speak(customText, TextToSpeech.QUEUE_FLUSH, null);

			}

		} catch (Exception e) {
			//
		}
	}

	/**
	 * Refreshes both tone labels; called from onCreate and again from onResume.
	 */
	private void setToneToView() {

		setFullAlarmToneInView();
		setLowAlarmToneInView();
		
	}

	/**
	 * VARIABLE4 holds the full-charge tone. A value with no dot is treated as a ringtone URI and
	 * shown by its ringtone title. A value with a dot is treated as a file path, and only its last
	 * segment is shown.
	 */
	private void setFullAlarmToneInView() {
		try {
			String toneName = dao.getVariableValue( EVariable.VARIABLE4);
			Log.d(CLASS, ">>>>>> toneName: " + toneName);
			if (toneName == null || toneName.trim().length() == 0
					|| toneName.equalsIgnoreCase("NO")) {
				// A blank or "NO" value is inserted as "DEFAULT TONE"; a stored "DEFAULT TONE" is
				// inserted again in the branch below.
				dao.prepareAndFireInsertQuery(
						EVariable.VARIABLE4, "DEFAULT TONE");
				toneName = "DEFAULT TONE";
			} else if (toneName.equalsIgnoreCase("DEFAULT TONE")) {
				dao.prepareAndFireInsertQuery(
						EVariable.VARIABLE4, "DEFAULT TONE");
				toneName = "DEFAULT TONE";
			} else if (!toneName.contains(".")) {// new toneName
				Log.d(CLASS, ">>>>>> It is NEW toneName: ");
				Uri uri = Uri.parse(toneName);
				Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
				toneName = ringtone.getTitle(this);
			} else {// old one
				Log.d(CLASS, ">>>>>> It is old toneName: ");
				String[] arr = toneName.split("/");

				if (arr != null && arr.length > 0) {
					toneName = arr[(arr.length - 1)];
				}

				// For example, a 40-character file name is cut to its first 29 characters followed
				// by "..".
				if (toneName.length() > 29) {
					toneName = toneName.substring(0, 29) + ".." ;
				}
			}

			tvSetRingTone.setText("Battery Full Tone: " + toneName);
		} catch (Throwable th) {
			Log.e(CLASS, "Error in setToneToView(). Reason: " + th.getMessage());
		}
	}

	/**
	 * Same four cases as the full-charge label, except that a blank or "NO" value is only shown as
	 * the default and is not written to the database.
	 */
	private void setLowAlarmToneInView() {
		try {
			String toneName = dao
					.getVariableValue( EVariable.BATTERY_LOW_ALARM_TONE);

			if (toneName == null || toneName.trim().length() == 0
					|| toneName.equalsIgnoreCase("NO")) {
				toneName = "DEFAULT TONE";
			} else if (toneName.equalsIgnoreCase("DEFAULT TONE")) {
				toneName = "DEFAULT TONE";
			} else if (!toneName.contains(".")) {// new toneName
				Log.d(CLASS, ">>>>>> It is NEW LOW toneName: ");
				Uri uri = Uri.parse(toneName);
				Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
				toneName = ringtone.getTitle(this);
				
			} else {// old one
				Log.d(CLASS, ">>>>>> It is old LOW toneName: ");
				String[] arr = toneName.split("/");

				if (arr != null && arr.length > 0) {
					toneName = arr[(arr.length - 1)];
				}
				if (toneName.length() > 29) {
					toneName = toneName.substring(0, 29) + ".." ;
				}
			}

			tvSetLowAlarmRingTone.setText("Battery Low Tone: " + toneName);
		} catch (Throwable th) {
			Log.e(CLASS, "Error while setting low battery alarm tone. Reason: " + th.getMessage());
		}

	}

	/**
	 * Only updates the labels while the bar moves, and also during setProgress when loading;
	 * saving waits for onStopTrackingTouch. Progress 35 on the full bar shows as 85%.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar.getId() == R.id.sbUpLevel) {
			progress = seekBar.getProgress();
			progress += FIFTY;
			tvUpLevel.setText("Battery Full Alarm Level is " + progress + "%");
		} else if (seekBar.getId() == R.id.sbLowLevel) {
			progress = seekBar.getProgress();
			tvLowLevel.setText("Battery Low Alarm Level is " + progress + "%");
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Saves when the user lifts the finger, so dragging across many values causes a single
	 * database write.
	 */
	public void onStopTrackingTouch(SeekBar seekBar) {
		Log.d(CLASS, "Method called: onStopTrackingTouch");
		try {
			if (seekBar.getId() == R.id.sbUpLevel) {

				String newVal;
				int progress = sbUpLevel.getProgress();
				// Adds the offset back, so progress 35 is stored as "85" under the enum's name.
				progress += FIFTY;
				tvUpLevel.setText("Battery Full Alarm Level is " + progress + "%");
				newVal = String.valueOf(progress);
				String query = "UPDATE VARIABLE_DATA SET VARVALUE = '"
						+ newVal + "' where VARIABLE='"
						+ EVariable.CHARGING_LEVEL.name() + "';";
				DAO dao = new DAO(this);
				dao.executeQuery(query);

			} else if (seekBar.getId() == R.id.sbLowLevel) {

				String newVal;
				int progress = sbLowLevel.getProgress();
				tvLowLevel.setText("Battery Low Alarm Level is " + progress
						+ "%");
				newVal = String.valueOf(progress);
				String query = "UPDATE VARIABLE_DATA SET VARVALUE = '"
						+ newVal
						+ "' where VARIABLE='"
						+ EVariable.BATTERY_LOW_ALARM_LEVEL.name()
						+ "';";
				DAO dao = new DAO(this);
				dao.executeQuery(query);

			} else if (seekBar.getId() == R.id.sbVolumeLevel) {
				// Applies the volume to the alarm stream at once, with no flags so no system
				// volume UI appears, and saves the same step to VARIABLE3 so getVolumeSettings can
				// restore it.
				audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
						sbVolumeLevel.getProgress(), 0);

				dao.prepareAndFireUpdateQuery(EVariable.VARIABLE3,
						String.valueOf(sbVolumeLevel.getProgress()));

				Log.d(CLASS, "sbVolumeLevel.getProgress(): "
						+ sbVolumeLevel.getProgress());
			}

		} catch (Throwable e) {
			Log.e(CLASS, "Error in on stop tracking. Reason: " + e.getMessage());
		}
	}

	/**
	 * Converts tenths of a degree to Celsius and Fahrenheit: 305 gives 30.5°C and 9 × 30.5 / 5 +
	 * 32 = 86.9°F, shown as "30.50°C | 86.90°F". String.format uses the default locale, so the
	 * decimal separator can be a comma.
	 */
	public String batteryTemperature() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = registerReceiver(null, ifilter);
		int temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,
				0);
		float cel = temp / 10.0f;
		float fah = 9.0f * cel / 5.0f + 32;
		return new StringBuilder(String.format("%.02f", cel)).append(
				"\u00b0C | ").append(String.format("%.02f", fah))
				.append("\u00b0F").toString();

	}

	/**
	 * Returns the raw EXTRA_LEVEL value, or 0 if it is missing, without dividing by EXTRA_SCALE.
	 */
	public int batteryPercentage() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = registerReceiver(null, ifilter);
		return batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
	}

	/**
	 * Millivolts to volts: 4123 gives "4.123V ". A missing extra gives "0.0V ".
	 */
	public String batteryVoltage() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = registerReceiver(null, ifilter);
		int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE,
				0);
		float volts = voltage / 1000.0f;

		return volts + "V ";
	}

	/**
	 * Maps the sticky intent's health code to text; a missing extra reads as 0, which
	 * getHealthString shows as "N/A".
	 */
	public String batteryHealth() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = registerReceiver(null, ifilter);
		int health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

		return getHealthString(health);
	}

	public String batteryTechnology() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = registerReceiver(null, ifilter);
		String technology = batteryStatus
				.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

		// Some devices report no technology string, so null or blank becomes "N/A".
		if (technology == null || technology.trim().length() == 0) {
			technology = "N/A";
		}
		return technology;
	}

	/**
	 * Vibrates once for 500 milliseconds.
	 */
	private void vibratePhone() {
		Vibrator v = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		v.vibrate(500);
	}

	/**
	 * Shared handler for every checkbox that registered this activity. It maps the id to the
	 * variable and saves "true" or "false". An unknown id saves nothing, and any failure only
	 * shows a retry toast.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		try {
			EVariable variableName = null;
			switch (buttonView.getId()) {
			case R.id.cbTurnOffBluetooth:
				variableName = EVariable.BLUETOOTH_OFF;
				break;
			case R.id.cbTurnOffWifi:
				variableName = EVariable.WIFI_OFF;
				break;
			case R.id.cbTurnOffVibration:
				variableName = EVariable.VIBRATION_OFF;
				break;
			case R.id.cbBrightness40:
				variableName = EVariable.BRIGHTNESS_25;
				break;
			case R.id.cbBlackWallpaper:
				variableName = EVariable.BLACK_WALLPAPER;
				break;
			case R.id.cbSeventy:
				variableName = EVariable.NOTIFY_AT_70_PER;
				break;
			case R.id.cbHundred:
				variableName = EVariable.NOTIFY_AT_100_PER;
				break;
			case R.id.cbEighty:
				variableName = EVariable.NOTIFY_AT_80_PER;
				break;
			case R.id.cbNinty:
				variableName = EVariable.NOTIFY_AT_90_PER;
				break;
			case R.id.cbFifty:
				variableName = EVariable.NOTIFY_AT_50_PER;
				break;
			case R.id.cbMinOneTwenty:
				variableName = EVariable.NOTIFY_AT_120_MIN;
				break;
			case R.id.cbMinNinty:
				variableName = EVariable.NOTIFY_AT_90_MIN;
				break;
			case R.id.cbMinThirty:
				variableName = EVariable.NOTIFY_AT_30_MIN;
				break;
			case R.id.cbMinsixty:
				variableName = EVariable.NOTIFY_AT_60_MIN;
				break;
			default:
				break;
			}

			if (variableName != null) {
				dao.prepareAndFireUpdateQuery(variableName,
						Boolean.toString(isChecked));
			}
		} catch (Throwable th) {
			Toast.makeText(SettingsActivity.this, "Sorry! Try Again",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Collects custom speech text from a free-form input. Text that is blank after trimming, or
	 * longer than 50 characters after trimming, is rejected with a toast and nothing is saved.
	 * Otherwise the untrimmed text is saved and shown.
	 */
	private void showSetCustomSpeechDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Set up the input
		final EditText input = new EditText(this);

		builder.setTitle("Set Speech Text");

		builder.setView(input);

		// Set up the buttons
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final DAO dao = new DAO(getApplicationContext());
				String customText = input.getText().toString();
				if (customText == null || customText.trim().length() == 0) {
					Toast.makeText(getApplicationContext(), "Speech text set to Default", Toast.LENGTH_SHORT).show();
				} else if (customText.trim().length() > 50) {
					Toast.makeText(getApplicationContext(), "You can set max 50 characters only", Toast.LENGTH_SHORT).show();
				} else {
					dao.prepareAndFireUpdateQuery(EVariable.SPEECH_TEXT,
							customText);
					customTextView.setText(customText);
				}
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}

	/**
	 * A blank stored text is replaced by a fixed default sentence, which is saved and then shown.
	 */
	public void getCustomSpeechTextSettings() {
		try {
			DAO dao = new DAO(getApplicationContext());
			String speechText = dao.getVariableValue( EVariable.SPEECH_TEXT);
			if (speechText == null || speechText.trim().length() == 0) {
				speechText = "Mobile is Charged. Unplug Charger.";
				dao.prepareAndFireInsertQuery(EVariable.SPEECH_TEXT, speechText);
			}

			customTextView.setText(speechText);

		} catch (Exception e) {
			//
		}
	}

	/**
	 * Loads the do-not-disturb switch and its from and to hour spinners. The three values are
	 * stored separately. The two spinner listeners validate against the stored opposite value and
	 * keep the last accepted positions in fromIndex and toIndex.
	 */
	public void getDoNotDisturbHours() {
		try {
			DAO dao = new DAO(getApplicationContext());
			String dndModeVal = dao.getVariableValue(EVariable.DO_NOT_DISTURB_MODE);

			TextView tvDndHint = findViewById(R.id.tvDndHint);

			if (dndModeVal == null || dndModeVal.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(
						EVariable.DO_NOT_DISTURB_MODE, FALSE);
			}

			final LinearLayout llDndHours = findViewById(R.id.llDndHours);
			Switch swDnd = findViewById(R.id.swDoNotDisturbHours);
			// Read again after the possible insert, so a successful default insert gives "false"
			// here, and the null branch below is reached only if the value is still missing.
			dndModeVal = dao.getVariableValue(EVariable.DO_NOT_DISTURB_MODE);

			// When the value is "true", the switch is turned on and the hour views keep their
			// layout visibility. The listener is attached only after this block, so restoring the
			// state saves nothing.
			if (dndModeVal != null && dndModeVal.equalsIgnoreCase("true")) {
				swDnd.setChecked(true);
			} else if (dndModeVal != null && dndModeVal.trim().length() != 0) {
				swDnd.setChecked(false);
				llDndHours.setVisibility(View.GONE);
				tvDndHint.setVisibility(View.GONE);
			} else {
				swDnd.setChecked(true);
				llDndHours.setVisibility(View.VISIBLE);
				tvDndHint.setVisibility(View.VISIBLE);
			}

			swDnd.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					doNotDisturbMode = String.valueOf(isChecked);
					if (isChecked) {
						llDndHours.setVisibility(View.VISIBLE);
						tvDndHint.setVisibility(View.VISIBLE);
					} else {
						llDndHours.setVisibility(View.GONE);
						tvDndHint.setVisibility(View.GONE);
					}
					dao.prepareAndFireUpdateQuery(
							EVariable.DO_NOT_DISTURB_MODE,
							String.valueOf(isChecked));

				}
			});

			final Spinner spFromHours = findViewById(R.id.spFromHours);
			final Spinner spToHours = findViewById(R.id.spToHours);

			// Spinner Drop down elements

			String fromHoursValue = dao.getVariableValue(EVariable.FROM_HOURS);

			if (fromHoursValue == null || fromHoursValue.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.FROM_HOURS,
						"0");
				fromHoursValue = "0";
			}

			String toHoursValue = dao.getVariableValue(EVariable.TO_HOURS);

			if (toHoursValue == null || toHoursValue.trim().length() == 0) {
				dao.prepareAndFireInsertQuery(EVariable.TO_HOURS, "0");
				toHoursValue = "0";
			}

			setDndHint(fromHoursValue, toHoursValue);

			// From hours run 0 to 23 and to hours run 1 to 24. A stored to-hours of "0", the
			// default, matches no entry, so the to spinner stays at "1".
			final List<String> fromHoursList = new ArrayList<String>();

			for (int i = 0; i < 24; i++) {
				fromHoursList.add(String.valueOf(i));
			}

			final List<String> toHoursList = new ArrayList<String>();

			for (int i = 1; i <= 24; i++) {
				toHoursList.add(String.valueOf(i));
			}

			// Creating adapter for spinner
			ArrayAdapter<String> fromHoursDataAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_dropdown_item,
					fromHoursList);

			ArrayAdapter<String> toHoursDataAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_dropdown_item,
					toHoursList);

			// attaching data adapter to spinner
			spFromHours.setAdapter(fromHoursDataAdapter);
			spToHours.setAdapter(toHoursDataAdapter);

			String tempToHours = dao.getVariableValue(EVariable.TO_HOURS);
			String tempFromHours = dao.getVariableValue(EVariable.FROM_HOURS);

			int index = -1;
			for (String val : fromHoursList) {
				++index;
				if (val.equalsIgnoreCase(tempFromHours)) {
					spFromHours.setSelection(index);
					break;
				}
			}

			// Ends at the matched position. After a full loop with no match, the index is left at
			// the last position, 23 for either list.
			fromIndex = index;

			index = -1;
			for (String val : toHoursList) {
				++index;
				if (val.equalsIgnoreCase(tempToHours)) {
					spToHours.setSelection(index);
					break;
				}
			}

			toIndex = index;

			spFromHours
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							try {
								String fromValStr = fromHoursList.get(position);
								String toValStr = dao
										.getVariableValue(EVariable.TO_HOURS);

								if (fromValStr != null && toValStr != null) {
									int fromVal = Integer.parseInt(fromValStr);
									int toVal = Integer.parseInt(toValStr);
									// Rejects equal non-zero hours, for example 5 to 5. The
									// spinner is moved back to the last accepted position and
									// nothing is written. The sum check lets 0 with 0 pass.
									if (toVal + fromVal > 0
											&& toVal == fromVal) {
										Toast.makeText(
												SettingsActivity.this,
												"Select different Hours",
												Toast.LENGTH_SHORT).show();
										spFromHours
												.setSelection(fromIndex);
										return;
									}
								}

								// The first layout callback also ends here, so the displayed
								// position is written back; for the to spinner, a stored "0" shown
								// as "1" is saved as "1".
								dao.prepareAndFireUpdateQuery(
										EVariable.FROM_HOURS, fromValStr);

								fromIndex = position;
								setDndHint(fromValStr, toValStr);

							} catch (Exception ex) {

							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});

			spToHours.setOnItemSelectedListener(new OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					try {
						String toValStr = toHoursList.get(position);
						String fromValStr = dao
								.getVariableValue(EVariable.FROM_HOURS);

						if (toValStr != null && fromValStr != null) {
							int toVal = Integer.parseInt(toValStr);
							int fromVal = Integer.parseInt(fromValStr);
							// Same check from the other side: an equal non-zero pair puts the to
							// spinner back on toIndex and saves nothing.
							if (toVal + fromVal > 0 && toVal == fromVal) {
								Toast.makeText(SettingsActivity.this,
										"Select different Hours",
										Toast.LENGTH_SHORT).show();
								spToHours
										.setSelection(toIndex);
								return;
							}
						}

						dao.prepareAndFireUpdateQuery(EVariable.TO_HOURS,
								toValStr);

						toIndex = position;

						setDndHint(fromValStr, toValStr);

					} catch (Exception ex) {
						//
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		} catch (Exception e) {
			//
		}
	}

	/**
	 * The hint text comes from ApplicationUtility.getDndString for the two stored hour strings,
	 * followed by a fixed warning line.
	 */
	public void setDndHint(String fromHoursValue, String toHoursValue) {
		TextView textView = findViewById(R.id.tvDndHint);

		String msg = ApplicationUtility.getDndString(fromHoursValue,
				toHoursValue);

		textView.setText(msg
				+ "\nBecareful while setting Hours. App will not play alarm in this Hours");
	}

	/**
	 * Last accepted spinner positions, used to restore the previous choice when a rejected pair of
	 * hours is selected.
	 */
	int fromIndex, toIndex;
	private int selectedHours = 0;

	@SuppressWarnings("unused")
	private int openNumberPicker() {
		int number = 0;
		Spinner myNumberPicker = new Spinner(this, Spinner.MODE_DIALOG);

		return number;
	}

	private String clickedHours = "";

	/**
	 * Maps the BatteryManager health constants to labels; any other code, including unknown, gives
	 * "N/A".
	 */
	private String getHealthString(int health) {
		String healthString = "N/A";
		switch (health) {
		case BatteryManager.BATTERY_HEALTH_GOOD:
			healthString = "Good";
			break;

		case BatteryManager.BATTERY_HEALTH_OVERHEAT:
			healthString = "Over Heat";
			break;
		case BatteryManager.BATTERY_HEALTH_DEAD:
			healthString = "Dead";
			break;
		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
			healthString = "Over Voltage";
			break;
		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
			healthString = "Failure";
			break;
		case BatteryManager.BATTERY_HEALTH_COLD:
			healthString = "Cold";
			break;
		}
		return healthString;
	}

	/**
	 * Returns false, so menu item selections are not consumed here and continue through the normal
	 * menu handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
}
