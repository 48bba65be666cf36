/*
 * Applies the same launch and plug-in-sound rules as the battery receiver in App each time the job
 * runs, but without checking the charging status. Settings come from DAO and the running flag from
 * ApplicationUtility. All work runs inside onStartJob and ends before it returns.
 */
package scheduler;

import activities.MainLaunchActivity;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.raj.bocw.R;

import constants.EVariable;

import db.DAO;

import utility.ApplicationUtility;

public class ChargingJobService extends JobService {

    private static final String TAG = ChargingJobService.class.getSimpleName();


    /**
     * The work is done synchronously, so returning false tells the system the job is finished.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        Log.d(TAG, " >>>>>>>>>> onStartJob() ");
        try {
            Log.d(TAG, " >>>>>>>>>> onReceive() ");
            DAO dao = new DAO(getApplicationContext()) ;
            String autoLaunchFlagval = dao.getVariableValue(EVariable.AUTO_LAUNCH);
            Log.d(TAG, "IF >>>>>>>>>> autoLaunchFlagval: " + autoLaunchFlagval);
            // Launch happens only while the shared running flag is false; AUTO_LAUNCH set to
            // "false" in any case is the only value that blocks it, so null or unset launches.
            if (!ApplicationUtility.getAppRunningStatus()) {
                if ("true".equalsIgnoreCase(autoLaunchFlagval)) {
                    Intent launchIntent = new Intent(getApplicationContext(), MainLaunchActivity.class);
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
                // The sound does not depend on the launch branch: it plays when PLUG_IN_SOUND is
                // "true" and the running flag is still false.
                if(!ApplicationUtility.getAppRunningStatus()) {
                    String path = "android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.plug_in_sound;
                    Uri notificationSound = Uri.parse(path);
                    MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), notificationSound);
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }
            }
        } catch (Exception e) {
            // Errors are logged and the job is still reported as finished below.
            Log.e(TAG, "Failed to launch the app or play the plug-in sound. Reason: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, " >>>>>>>>>> onStopJob() ");
        // Returning true asks the system to reschedule the job if it is stopped while still
        // counted as running.
        return true;
    }
}
