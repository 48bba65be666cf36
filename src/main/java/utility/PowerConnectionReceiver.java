/*
 * Reads AUTO_LAUNCH and PLUG_IN_SOUND through DAO on each delivery. The launch is gated by the
 * shared running flag, but the sound is not. Everything runs in one try block, so a failed launch
 * also skips the sound.
 */
package utility;

import activities.MainLaunchActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.raj.bocw.R;

import constants.EVariable;

import db.DAO;

/**
 * Broadcast receiver notified when power is connected.
 * Launches the main activity unless auto launch is turned off, and plays the plug-in sound when enabled.
 */
public class PowerConnectionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			DAO dao = new DAO(context);

			String autoLaunchFlagval = dao
					.getVariableValue(EVariable.AUTO_LAUNCH);
			// Starting Main Activity
			if (!ApplicationUtility.getAppRunningStatus()) {
				// Only "false" in any case blocks the launch; "true", null or any other value
				// starts the activity.
				if ("true".equalsIgnoreCase(autoLaunchFlagval)) {
					Intent launchIntent = new Intent(context
							.getApplicationContext(), MainLaunchActivity.class);
					// NEW_TASK is needed because a receiver's context is not an activity.
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launchIntent);

				} else if ("false".equalsIgnoreCase(autoLaunchFlagval)) {
					// Do nothing
				} else {
					Intent launchIntent = new Intent(context
							.getApplicationContext(), MainLaunchActivity.class);
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launchIntent);
				}
			}
			// Plug-in sound
			String path = "android.resource://" + context.getPackageName() + "/" + R.raw.plug_in_sound;
			if ("true".equalsIgnoreCase(dao.getVariableValue(EVariable.PLUG_IN_SOUND))) {
				Uri notificationSound = Uri.parse(path);
				MediaPlayer mediaPlayer = MediaPlayer.create(context,
						notificationSound);
				// Volume stays at the player default, and the completion listener releases the
				// player once playback ends.
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			}
		} catch (Exception e) {
			Log.e("CONNECT", "Failed to launch the app or play the plug-in sound. Reason: " + e.getMessage());
		}
	}

}
