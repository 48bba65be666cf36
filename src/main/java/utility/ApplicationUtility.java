/*
 * Static holder for process-wide state and helpers shared by the activities, receivers and
 * services. It holds the running flag that gates auto launch, charging counters, an audio list,
 * store and share intents, status-bar colouring, a do-not-disturb label and one interstitial ad.
 * Every field is static, so values last only as long as the process and are read and written from
 * several callbacks without locking. prepareInterstitialAd must run before displayInterstitialAd;
 * until then the display call only logs.
 */
package utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.raj.bocw.R;

import constants.EVariable;

import db.DAO;

import java.util.ArrayList;

public class ApplicationUtility {



    public static final String UTILITY = "UTILITY";
    public static final String TAG = ApplicationUtility.class.getSimpleName();
    public static int previousLevel;
    /**
     * PowerDisconnectionReceiver resets this to 0 when power is removed.
     */
    public static Long chargeStartTime = 0l;
    public static int totalChargedPercentage = 0;
    public static Long appStartTime = 0l;
    public static int startPercentage = 0;
    public static int endPercentage = 0;
    public static boolean fiftyNotification = false;
    public static boolean seventyNotification = false;
    public static boolean eightyNotification = false;
    public static boolean ninetyNotification = false;
    public static boolean hundredNotification = false;

    private static ArrayList<String> audioList = new ArrayList<String>();

    /**
     * Shared running flag: receivers and services skip auto launch while it is true, and
     * DeviceBootService sets it after starting the activity.
     */
    private static boolean isAppRunning = false;

    public static String getAppUrlOnly(Context context) {
        return "https://play.google.com/store/apps/details?id="+context.getPackageName();

    }

    public static String getAdFreeAppUrlOnly() {
        return "https://play.google.com/store/apps/details?id=com.example.bocw";

    }

    public static void setAudiosList(ArrayList<String> audios) {
        // Stores the caller's list itself, not a copy, so later changes made by the caller show
        // through getAudiosList.
        audioList = audios;
    }

    public static ArrayList<String> getAudiosList() {
        return audioList;
    }

    public static String getAppUrlWithMsg(Context context) {
        return "\nBest app to Protect Battery Overcharging. Save Battery Save Energy.\n" +
                "Download : https://play.google.com/store/apps/details?id=" +context.getPackageName()+"\nSmall Stylish and very Useful.";
    }

    public static String getAppSubject() {
        return "Battery Full Alarm";
    }

    public static void rateApp(Activity context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens this package's store page through ACTION_VIEW; if no app can handle it,
        // startActivity throws to the caller.
        i.setData(Uri.parse(getAppUrlOnly(context)));
        context.startActivity(i);
    }


    public static CharSequence getAppTitle() {
        return "Battery Alarm";
    }






    public static void shareApp(Activity context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,ApplicationUtility.getAppSubject());
        sendIntent.putExtra(Intent.EXTRA_TEXT,ApplicationUtility.getAppUrlWithMsg(context));
        // Wraps the plain-text share in a chooser so the user picks the target app each time.
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

    public static boolean getAppRunningStatus() {
        return isAppRunning;
    }

    public static void setAppRunningStatus(boolean isAppRunning) {
        ApplicationUtility.isAppRunning = isAppRunning;
    }

    /**
     * Plays the plug-out clip when PLUG_OUT_SOUND is "true" in any case. Errors, including a null
     * player from MediaPlayer.create, are logged, and the method returns true in every case.
     */
    public static boolean playDisconnectAlarm(Context context) {
        try {
            DAO dao = new DAO(context);
            if ("true".equalsIgnoreCase(dao.getVariableValue(EVariable.PLUG_OUT_SOUND))) {
                MediaPlayer mp = MediaPlayer.create(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.plug_out_sound));
                mp.setVolume(1.0f, 1.0f);
                mp.start();
                mp.setOnCompletionListener(MediaPlayer::release);
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to play low alarm. Reason: " + e.getMessage());
        }
        return true;
    }

    public static void setStatusBarColor(Activity activity) {
        try {
            // setStatusBarColor exists from Lollipop on; older devices keep their bar colour, and
            // any exception is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.xpblack));
            }
        } catch (Exception e) {

        }
    }

    public static void setStatusBarColorGray10(Activity activity) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.gray10));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Turns two hour-of-day strings into a 12-hour label: above 12 subtracts 12 and uses PM, below
     * 12 uses AM, and exactly 12 is Noon. Example: "22" and "7" give "No Alarm between: 10:00 PM
     * to 7:00 AM", while "0" gives "0:00 AM". Non-numeric input throws NumberFormatException to
     * the caller.
     */
    public static String getDndString(String s1, String s2) {

        String startTime = "";
        String startTimeMeridiem = "";
        String endTime = "";
        String endTimeMeridiem = "";
        if(Integer.parseInt(s1) > 12) {
            startTime = Integer.parseInt(s1)-12 + "";
            startTimeMeridiem = "PM";
        } else if (Integer.parseInt(s1) < 12) {
            startTime = Integer.parseInt(s1)+ "";
            startTimeMeridiem = "AM";
        } else {
            startTime = 12 + "";
            startTimeMeridiem = "Noon";
        }

        if(Integer.parseInt(s2) > 12) {
            endTime = (Integer.parseInt(s2) - 12) + "";
            endTimeMeridiem = "PM";
        } else if(Integer.parseInt(s2) < 12) {
            endTime = Integer.parseInt(s2) + "";
            endTimeMeridiem = "AM";
        } else {
            endTime = 12 + "";
            endTimeMeridiem = "Noon";
        }

        return "No Alarm between: "+startTime+":00 "+ startTimeMeridiem+ " to "+endTime+":00 "+endTimeMeridiem;
    }
	
	private static AdRequest adRequest = null;
	
	private static InterstitialAd interstitialAd;
	
	/**
	 * Creates the ad object and request only on the first call and reuses them afterwards, and
	 * every call asks for a fresh load with that same request. Failures are logged, not thrown.
	 */
	public static void prepareInterstitialAd(Context context) {
		try {
			if(interstitialAd == null) {
				adRequest = new AdRequest.Builder().build();
				interstitialAd = new InterstitialAd(context);
				interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
					}
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
					}
					@Override
					public void onAdFailedToLoad(int i) {
						super.onAdFailedToLoad(i);
					}
					@Override
					public void onAdOpened() {
						super.onAdOpened();
					}
				});
			} else {
				Log.d(
						UTILITY,
						">>>>>>> INSTITIAL OBJECT IS ALREADY prepared");
			}
			interstitialAd.loadAd(adRequest);
			Log
					.d(
							UTILITY,
							">>>>>>> interstitial prepared");
		} catch(Exception e) {
			Log.d(UTILITY, "Error while preparing interstitial add. Reason: " + e.getMessage());
		}
	}
	
	
	/**
	 * Shows the ad only if a load has finished; otherwise the call just logs.
	 */
	public static void displayInterstitialAd() {
		try {
			if(interstitialAd != null) {
				Log.d(UTILITY, "SHOWING interstitial: " + interstitialAd.isLoaded());
				if(interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			} else {
				Log.d(UTILITY, "interstitial null: ");
			}
		} catch(Exception e) {
			Log.e(UTILITY, "Error while displaying Interstitial Ads. Reason: " + e.getMessage());
		}
	}

}
