/*
 * Does all its work once in onCreate: it may start MainLaunchActivity and play the plug-in sound
 * according to the stored AUTO_LAUNCH and PLUG_IN_SOUND settings. Later start requests on an
 * existing instance only reach onStartCommand, which asks to be restarted and does nothing else.
 * The launch and sound therefore repeat only when the service is created again.
 */
package scheduler;

import activities.MainLaunchActivity;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.raj.bocw.R;

import constants.EVariable;

import db.DAO;

import utility.ApplicationUtility;

public class PowerConnectionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    public void onCreate(){
        try {
            Log.d("CONNECT", " >>>>>>>>>> onReceive() ");
            DAO dao = new DAO(getApplicationContext()) ;
            String autoLaunchFlagval = dao.getVariableValue(EVariable.AUTO_LAUNCH);
            // Launch runs only when the shared running flag is false, and any AUTO_LAUNCH value
            // other than "false" in any case, including null, launches.
            if (!ApplicationUtility.getAppRunningStatus()) {
                if ("true".equalsIgnoreCase(autoLaunchFlagval)) {
                    Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(launchIntent);
                } else if ("false".equalsIgnoreCase(autoLaunchFlagval)) {
                    // Do nothing
                } else {
                    Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(launchIntent);
                }
            }
            // Plug-in sound
            if ("true".equalsIgnoreCase(dao.getVariableValue(EVariable.PLUG_IN_SOUND))) {
                String path = "android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.plug_in_sound;
                Uri notificationSound = Uri.parse(path);
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), notificationSound);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            }
        } catch (Exception e) {
            Log.e("CONNECT", "Failed to launch the app or play the plug-in sound. Reason: " + e.getMessage());
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_STICKY;
    }
}
