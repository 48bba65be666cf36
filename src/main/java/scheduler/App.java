/*
 * Watches battery-state broadcasts from the application object. When the device is charging or
 * full and the shared running flag in ApplicationUtility is false, it starts MainLaunchActivity
 * and may play the plug-in sound. onCreate registers the receiver only on Android O and later. The
 * receiver reads AUTO_LAUNCH and PLUG_IN_SOUND through DAO and never sets the running flag itself,
 * so it acts again on each later charging broadcast until other code sets that flag.
 */
package scheduler;

import activities.MainLaunchActivity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.raj.bocw.R;

import constants.EVariable;

import db.DAO;

import utility.ApplicationUtility;

public class App extends Application {

    private static final String TAG = App.class.getSimpleName();

    public void onCreate() {
        super.onCreate();
        Log.d(TAG, " App.onCreate() :");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyBroadcastReceiver mMyBroadcastReceiver = new MyBroadcastReceiver();
            // ACTION_BATTERY_CHANGED is sticky and reaches only receivers registered in code, so
            // onReceive can run at once with the current state. Registered on the application
            // context, the receiver stays for the life of the process.
            getApplicationContext().registerReceiver(
                    mMyBroadcastReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public IBinder peekService(Context myContext, Intent service){
            return super.peekService(myContext, service);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // check Charging
                // Fetching the battery status
                final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                Log.d(TAG, " ###### onReceive>>>>()status :" + status);
                // Are we charging / charged?
                // FULL also counts, so a full battery that stays plugged in still triggers.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                Log.d(TAG, " >>>>>>>>>> onReceive() : " + isCharging);
                // A discharging broadcast or a running app skips both the launch and the sound.
                if (isCharging && !ApplicationUtility.getAppRunningStatus()) {
                    Log.d(TAG, " >>>>>>>>>> onReceive() ");
                    DAO dao = new DAO(getApplicationContext()) ;
                    String autoLaunchFlagval = dao.getVariableValue(EVariable.AUTO_LAUNCH);
                    Log.d(TAG, "IF >>>>>>>>>> autoLaunchFlagval: " + autoLaunchFlagval);
                    if (!ApplicationUtility.getAppRunningStatus()) {
                        // Only "false" in any case suppresses the launch; "true", null, an empty
                        // string or any other value starts the activity.
                        if ("true".equalsIgnoreCase(autoLaunchFlagval)) {
                            Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
                            // NEW_TASK is required because the application context is not an
                            // activity.
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(launchIntent);
                        } else if ("false".equalsIgnoreCase(autoLaunchFlagval)) {
                            // Do nothing
                            Log.d(TAG, " >>>>>>>>>> Not Starting App: autoLaunchFlagval: " + autoLaunchFlagval);
                        } else {
                            Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(launchIntent);
                        }
                    } else {
                        Log.d(TAG, " >>>>>>>>>> Not Starting App: It is already Running");
                    }
                    // Plug-in sound
                    if ("true".equalsIgnoreCase(dao.getVariableValue(EVariable.PLUG_IN_SOUND))) {
                        if(!ApplicationUtility.getAppRunningStatus()) {
                            // An android.resource URI built from the package name and raw resource
                            // id lets MediaPlayer open the bundled clip.
                            String path = "android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.plug_in_sound;
                            Uri notificationSound = Uri.parse(path);
                            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), notificationSound);
                            // If MediaPlayer.create returns null, this call throws and the catch
                            // below logs it.
                            mediaPlayer.setVolume(1.0f, 1.0f);
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures in the DAO reads, the launch or playback are logged so the callback
                // does not throw.
                Log.e(TAG, "Failed to launch the app or play the plug-in sound. Reason: " + e.getMessage());
            }
        }

    }
}
