/*
 * Checks connectivity and loads banner ads for activities. isInternetConnectionAvailable scans
 * every network that ConnectivityManager reports. Each display method builds a request that also
 * marks the emulator as a test device, then loads it into a banner view found by id in the given
 * activity.
 */
package utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.raj.bocw.R;

public class InternetDetector {

	private static final String CLASS = InternetDetector.class.getSimpleName();
	private Context context;

	public InternetDetector(Context context) {
		this.context = context;
	}

	/**
	 * Returns true as soon as any network is CONNECTED; it returns false when the manager or the
	 * network array is null or nothing is connected.
	 */
	public boolean isInternetConnectionAvailable() {
		Log.i(CLASS, "Method called isInternetConnectionAvailable()");
		boolean isConnected = false;
		ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(conManager != null) {
			// get an array of NetworkInfo objects for all networks
			NetworkInfo infos[] = conManager.getAllNetworkInfo();
			if(infos != null) {
				// gets the status for each NetworkInfo
				for(int index = 0; index < infos.length; index++) {
					if(infos[index].getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
						break;
					}
				}
			}
		}
		return isConnected;
	}

	public void displayAd(Activity context) {
		try {
			AdRequest adRequest = new AdRequest.Builder()
			       .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			       .addTestDevice("")
			       .build();
			// If the layout has no such view, findViewById returns null and the load throws, and
			// that error is swallowed; the same holds for the other display methods.
			AdView mAdView = context.findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
		} catch(Exception e) {

		}
	}

	/**
	 * Loads into the same adView, with the same banner request as displayAd.
	 */
	public void displayVideoAd(Activity context) {
		try {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("")
					.build();
			AdView mAdView = context.findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
		} catch(Exception e) {

		}
	}

	/**
	 * Same request as displayAd, aimed at adViewHeader; displayAdFooter below targets
	 * adViewFooter.
	 */
	public void displayAdHeader(Activity context) {
		try {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("")
					.build();
			AdView mAdView = context.findViewById(R.id.adViewHeader);
			mAdView.loadAd(adRequest);
		} catch(Exception e) {

		}
	}
	public void displayAdFooter(Activity context) {
		try {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("")
					.build();
			AdView mAdView = context.findViewById(R.id.adViewFooter);
			mAdView.loadAd(adRequest);
		} catch(Exception e) {

		}
	}
}
