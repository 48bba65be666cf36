/*
 * Runs the app's helpers from a launched MainLaunchActivity under Robolectric, checking what they
 * hand to the platform rather than what the platform does with it. Share and rate are checked
 * through the intents the activity's shadow records instead of delivering them. Song loading needs
 * TestMediaProvider installed first, so its queries find fixed rows. Its result only arrives once
 * the main looper is idled through TestHost.
 */
package utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import activities.MainLaunchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 20 to 22: the helpers, called as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.raj.bocw";

    /**
     * JUnit builds a new test instance per method, so each test gets its own activity taken
     * through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();

    @Test
    public void applicationUtilitySharesRatesAndFormats() {
        ApplicationUtility.shareApp(activity);
        // getNextStartedActivity removes the oldest recorded intent, so the chooser must be read
        // before rateApp records the next one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the real send intent inside it as EXTRA_INTENT, so type and text are
        // checked there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        ApplicationUtility.rateApp(activity);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        // Worked numbers: hour "22" reads as 10:00 PM and "7" as 7:00 AM. The second line pins the
        // midday and midnight cases, "12" as "12:00 Noon" and "0" as "0:00 AM", exactly as the
        // helper builds them.
        assertEquals("No Alarm between: 10:00 PM to 7:00 AM", ApplicationUtility.getDndString("22", "7"));
        assertEquals("No Alarm between: 12:00 Noon to 0:00 AM", ApplicationUtility.getDndString("12", "0"));

        ApplicationUtility.setStatusBarColor(activity);
        // These are full-alpha ARGB values: 0xFF000000 is opaque black and 0xFF1A1A1A an opaque
        // dark gray.
        assertEquals(0xFF000000, activity.getWindow().getStatusBarColor());
        ApplicationUtility.setStatusBarColorGray10(activity);
        assertEquals(0xFF1A1A1A, activity.getWindow().getStatusBarColor());
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        // Builds a network of the given type and connection state, with subtype 0, marked
        // available and with no detailed state.
        return ShadowNetworkInfo.newInstance(null, type, 0, true, state);
    }

    @Test
    public void internetIsAvailableOnlyWithAConnectedNetwork() {
        ShadowConnectivityManager connectivity = shadowOf(
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
        // A disconnected mobile network plus a wifi network that is only connecting must still
        // count as offline.
        assertFalse(new InternetDetector(activity).isInternetConnectionAvailable());
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertTrue(new InternetDetector(activity).isInternetConnectionAvailable());
    }

    @Test
    public void songAsyncManagerHandsOnExternalThenInternalAudio() throws Exception {
        TestMediaProvider.install();
        List<String> songs = new ArrayList<>();
        SongAsyncManager task = new SongAsyncManager(activity, songs::addAll);
        task.execute("songs");
        // execute shows the progress dialog before the background work starts, so it can be read
        // straight away.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading..", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
        task.get();
        // get only waits for the background query; the callback and the dialog dismissal run from
        // the main looper, so it must be idled before checking.
        TestHost.idle();
        // Each entry is display name, "<>", then data path. External rows come first in the
        // provider's order, then the internal tone.
        assertEquals(Arrays.asList("a.mp3<>/sdcard/a.mp3", "b.mp3<>/sdcard/b.mp3",
                "Chime.ogg<>/system/Chime.ogg"), songs);
        assertFalse(dialog.isShowing());
    }
}
