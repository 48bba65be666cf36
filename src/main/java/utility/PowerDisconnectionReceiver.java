/*
 * Handles power removal: it reads PLUG_OUT_SOUND through DAO, plays the bundled clip when the
 * value is "true" in any case, then clears the shared chargeStartTime. The running flag is only
 * logged, not checked.
 */
package utility;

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
 * Broadcast receiver notified when power is disconnected.
 * Plays the plug-out sound when enabled and resets the charge start time.
 */
public class PowerDisconnectionReceiver extends BroadcastReceiver {

	private static final String UN_PLUG = "UN_PLUG";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("DISCONNECT", ">>>>>>>>>>>>>>> onReceive() ApplicationUtility.getAppRunningStatus(): " + ApplicationUtility.getAppRunningStatus());
		// Plug-out sound
		try {
			String path = "android.resource://" + context.getPackageName() + "/" + R.raw.plug_out_sound;
			DAO dao = new DAO(context) ;
			if ("true".equalsIgnoreCase(dao.getVariableValue(EVariable.PLUG_OUT_SOUND))) {
				Uri notificationSound = Uri.parse(path);
				MediaPlayer mediaPlayer = MediaPlayer.create(context,
						notificationSound);
				mediaPlayer.start();
				// The player is released when playback completes.
				mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			}
		} catch (Exception e) {
			Log.e("DISCONNECT", "Failed to play the plug-out sound. Reason: " + e.getMessage());
		}
		// This sits outside the try block, so the reset happens even when reading the setting or
		// playing the clip fails.
		ApplicationUtility.chargeStartTime = 0l;
	}

}
