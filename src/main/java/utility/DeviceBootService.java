/*
 * Listens to battery-state broadcasts while the service exists, and each one can do three things.
 * It starts MainLaunchActivity when a charging battery nears the configured level, and starts it
 * once when a discharging battery hits the low-alarm level. It also refreshes an ongoing
 * notification with temperature and voltage. Both launches are skipped while the shared running
 * flag is true and set that flag afterwards. The last discharging level is kept in
 * SharedPreferences so the low alarm does not repeat.
 */
package utility;

import activities.MainLaunchActivity;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import constants.Constants;
import constants.EApplicationConstants;
import constants.EVariable;

import db.DAO;

public class DeviceBootService extends Service {

    private static final String MODULE = "DeviceBootService";
    public static final String PREVIOUS_LEVEL = "PREVIOUS_LEVEL";

    BroadcastReceiver batteryBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                if (!ApplicationUtility.getAppRunningStatus()) {
                    final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                    // Are we charging / charged?
                    boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

                    DAO dao = new DAO(getApplicationContext());
                    if (isCharging) {
                        // Current battery level and charging level
                        int currentBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                        String chargingLevelAsString = dao.getVariableValue(EVariable.CHARGING_LEVEL);
                        // A null or blank setting falls back to 80. A non-numeric one throws, and
                        // the outer catch swallows it, which also skips the notification update
                        // for this broadcast.
                        int chargingLevel = chargingLevelAsString != null && chargingLevelAsString.trim().length() != 0 ? Integer.parseInt(chargingLevelAsString) : 80;
                        // Launches once the level is within 2 points of the target or above it:
                        // with a target of 80, level 78 gives 2 and launches, 77 gives 3 and does
                        // not, and 95 gives -15 and launches.
                        if (chargingLevel - currentBatteryLevel <= 2) {
                            Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(launchIntent);
                            ApplicationUtility.setAppRunningStatus(true);
                        }
                    } else {
                        // Current battery level and low alarm level
                        int currentBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                        String lowAlarmLevelAsString = dao.getVariableValue(EVariable.BATTERY_LOW_ALARM_LEVEL);
                        // The default of 30 stays when the setting is null, blank or not a number.
                        int lowAlarmLevel = 30;
                        if (lowAlarmLevelAsString != null) {
                            try {
                                if (lowAlarmLevelAsString.trim().length() != 0) {
                                    lowAlarmLevel = Integer.parseInt(lowAlarmLevelAsString);
                                }
                            } catch (Exception e) {

                            }
                        }
                        SharedPreferences previousPreferences = getSharedPreferences(EApplicationConstants.PREFS_NAME.getValue(), MODE_PRIVATE);
                        SharedPreferences.Editor editor = previousPreferences.edit();
                        // The last stored level as a string, or "0" if none was saved yet.
                        String oldLevel = previousPreferences.getString(DeviceBootService.PREVIOUS_LEVEL, "0");
                        // Fires only on an exact match with a new level, so repeated broadcasts at
                        // the same level alarm once: 31 then 30 fires, a second 30 does not. A
                        // drop that skips the exact value never fires.
                        if (currentBatteryLevel == lowAlarmLevel && !oldLevel.equalsIgnoreCase("" + currentBatteryLevel)) {
                            editor.putString(DeviceBootService.PREVIOUS_LEVEL, "" + currentBatteryLevel);
                            editor.commit();
                            // Battery Low Alarm : Start
                            String batteryLowAlarmFlag = dao.getVariableValue(EVariable.BATTERY_LOW_ALARM_ON_OFF);
                            if (Boolean.TRUE.toString().equalsIgnoreCase(batteryLowAlarmFlag)) {
                                // Battery Low Alarm
                                Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(launchIntent);
                                ApplicationUtility.setAppRunningStatus(true);
                            }
                        } else if (!oldLevel.equalsIgnoreCase("" + currentBatteryLevel)) {
                            editor.putString(DeviceBootService.PREVIOUS_LEVEL, "" + currentBatteryLevel);
                            editor.commit();
                        }
                    }
                }

                // Battery percentage in Notification bar
                DAO dao = new DAO(getApplicationContext());
                String batteryInPercentage = dao.getVariableValue(EVariable.BATTERY_PERCENTAGE_IN_STATUS_BAR);
                if ("true".equalsIgnoreCase(batteryInPercentage)) {
                    int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

                    // The temperature extra is in tenths of a degree Celsius, so 312 becomes
                    // "31.20°C".
                    float temp = ((float) (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0))) / 10;

                    StringBuilder sb = new StringBuilder(String.format("%.02f", temp)).append("\u00B0C");

                    float voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

                    // The voltage extra is in millivolts; float division turns 4200 into " 4.2V ".
                    String voltageAsString = " " + voltage / 1000 + "V ";
                    showBatteryPercentage(rawlevel, sb.toString(), voltageAsString);
                }
            } catch (Throwable e) {

            }
        }
    };

    public void onCreate() {
        registerReceiver(batteryBroadcastReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void showBatteryPercentage(int rawlevel, String temperature, String voltage) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Picks a drawable named "index" plus the level, such as index57 for 57 percent.
            // getIdentifier returns 0 when none exists, and any failure here is swallowed.
            int resourceId = this.getResources().getIdentifier("index" + rawlevel, "drawable", this.getPackageName());
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)

                            .setSmallIcon(resourceId)
                            .setContentTitle("Temperature: " + temperature)
                            .setContentText("Voltage: " + voltage)
                            .setOngoing(true)
                            .setAutoCancel(false);

            // A fixed id replaces the previous notification instead of adding new ones.
            mNotificationManager.notify(Constants.BATTERY_PERCENTAGE_NOTIFICATION_ID, mBuilder.build());
        } catch (Throwable t) {

        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (batteryBroadcastReceiver != null) {
                unregisterReceiver(batteryBroadcastReceiver);
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and registers the receiver again.
        return START_STICKY;
    }

}
