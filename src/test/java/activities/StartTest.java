/*
 * Runs the start the way a user does. It finds the launcher activity through the package manager,
 * clicks its button and opens the settings screen from the intent that was started. It then checks
 * the title, the default level texts and the running flag, and that back returns to the launcher
 * and finishes the settings screen.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.Button;
import android.widget.TextView;

import com.raj.bocw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utility.ApplicationUtility;

/** The start as a user runs it: the launcher that the manifest names, then the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSettingsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // A sticky battery-changed broadcast at 64 percent, discharging, is sent first, so code
        // that reads the last sticky battery intent finds one.
        context.sendStickyBroadcast(battery);

        // The launch intent is resolved from the manifest's launcher entry, so the test follows
        // the manifest instead of naming the class; the class is only asserted afterwards.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        Button open = main.findViewById(R.id.btOpenSettings);
        System.out.println("Launcher " + launcher.getSimpleName() + " shows button: " + open.getText());
        open.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        String up = ((TextView) settings.findViewById(R.id.tvUpLevel)).getText().toString();
        String low = ((TextView) settings.findViewById(R.id.tvLowLevel)).getText().toString();
        System.out.println("Settings screen: " + settings.getTitle() + "\n  " + up + "\n  " + low);

        assertEquals(MainLaunchActivity.class, launcher);
        assertEquals("Battery Alarm", settings.getTitle().toString());
        // A fresh database is expected to give the 80 and 30 percent defaults.
        assertEquals("Battery Full Alarm Level is 80%", up);
        assertEquals("Battery Low Alarm Level is 30%", low);
        // The last step of onCreate that shows a value: the default speech text.
        assertEquals("Mobile is Charged. Unplug Charger.",
                ((TextView) settings.findViewById(R.id.tvCustomSpeechTextVal)).getText().toString());
        assertTrue(ApplicationUtility.getAppRunningStatus());

        // Back is expected to start the launcher again and finish the settings screen.
        settings.onBackPressed();
        assertEquals(MainLaunchActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
