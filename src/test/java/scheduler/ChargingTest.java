/*
 * Robolectric tests for what launches the main screen and plays the plug sounds around charging:
 * battery updates, the charging job that MainLaunchActivity schedules, the power connection
 * service, the manifest power receivers and DeviceBootService. Each test stores settings through
 * TestHost, triggers one path, then checks the last launched activity and the sounds played. The
 * tests expect a set running flag to stop launches, so they clear the flag again after each step
 * that sets it.
 */
package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static utility.TestHost.PLUG_IN;
import static utility.TestHost.PLUG_OUT;
import static utility.TestHost.app;
import static utility.TestHost.battery;
import static utility.TestHost.idle;
import static utility.TestHost.launched;
import static utility.TestHost.played;
import static utility.TestHost.store;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import activities.MainLaunchActivity;

import com.raj.bocw.R;

import constants.Constants;
import constants.EVariable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utility.ApplicationUtility;
import utility.DeviceBootService;
import utility.TestHost;

/** Jobs 15 to 19: what the app does in the background while charging, as the host joins it. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
    private static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
    private static final String MAIN = MainLaunchActivity.class.getName();

    @Before
    public void setUp() {
        // The static running flag blocks launches, so it is cleared before each test.
        ApplicationUtility.setAppRunningStatus(false);
        TestHost.recordPlayers();
    }

    private void assertLaunchedAndPlayed() {
        assertEquals(MAIN, launched());
        assertEquals(Collections.singletonList(PLUG_IN), played());
    }

    private void connectPowerThroughManifest() {
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
    }

    /** Returns whether the job stays active after its start. */
    private boolean startJob() {
        // Calls onStartJob directly with no JobParameters; a false result means the job has
        // already finished its work.
        return Robolectric.buildService(ChargingJobService.class).create().get().onStartJob(null);
    }

    private void startPowerConnectionService() {
        Robolectric.buildService(PowerConnectionService.class,
                new Intent(app(), PowerConnectionService.class)).create().startCommand(0, 1);
    }

    @Test
    public void appLaunchesAndPlaysOnChargingOrFullUpdate() throws Exception {
        // The application class and the raw plug-in sound resource are checked first, so a failure
        // there points at the setup rather than at the launch logic.
        assertTrue(app() instanceof App);
        assertEquals("plug_in_sound", app().getResources().getResourceEntryName(R.raw.plug_in_sound));
        assertEquals(2131492869, R.raw.plug_in_sound);
        store(EVariable.PLUG_IN_SOUND, "true");
        // Charging at 50 percent with PLUG_IN_SOUND true is expected to launch the main screen and
        // play the plug-in sound once. A full status at 100 launches again, while discharging at
        // 99 launches nothing.
        battery(CHARGING, 50);
        assertLaunchedAndPlayed();
        battery(BatteryManager.BATTERY_STATUS_FULL, 100);
        assertEquals(MAIN, launched());
        battery(DISCHARGING, 99);
        assertNull(launched());
    }

    @Test
    public void mainLaunchSchedulesTheChargingJobWhichLaunchesAndPlays() throws Exception {
        Robolectric.buildActivity(MainLaunchActivity.class).setup();
        List<JobInfo> jobs = ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs();
        // Exactly one job is expected, bound to ChargingJobService and requiring charging. The
        // activity set the running flag, so it is cleared before the job runs.
        assertEquals(1, jobs.size());
        assertEquals(ChargingJobService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(jobs.get(0).isRequireCharging());
        ApplicationUtility.setAppRunningStatus(false);
        store(EVariable.PLUG_IN_SOUND, "true");
        assertFalse(startJob());
        assertLaunchedAndPlayed();
    }

    @Test
    public void powerConnectionServiceLaunchesAndPlaysOnCreate() throws Exception {
        assertNotNull(app().getPackageManager().getServiceInfo(
                new ComponentName(app(), PowerConnectionService.class), 0));
        store(EVariable.PLUG_IN_SOUND, "true");
        startPowerConnectionService();
        assertLaunchedAndPlayed();
    }

    @Test
    public void powerReceiversLaunchAndPlayThroughTheManifest() throws Exception {
        store(EVariable.PLUG_IN_SOUND, "true", EVariable.PLUG_OUT_SOUND, "true");
        connectPowerThroughManifest();
        assertLaunchedAndPlayed();

        // A nonzero charge start time is set so the test can see the disconnect broadcast reset it
        // to 0. playDisconnectAlarm is then expected to return true and add a second plug-out
        // sound.
        ApplicationUtility.chargeStartTime = 1234L;
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(Arrays.asList(PLUG_IN, PLUG_OUT), played());
        assertEquals(0L, (long) ApplicationUtility.chargeStartTime);
        assertTrue(ApplicationUtility.playDisconnectAlarm(app()));
        assertEquals(Arrays.asList(PLUG_IN, PLUG_OUT, PLUG_OUT), played());
    }

    @Test
    public void soundsStayOffUnlessStoredTrue() throws Exception {
        // Sounds are expected only for a stored true: false and no both keep every path silent.
        store(EVariable.PLUG_IN_SOUND, "false", EVariable.PLUG_OUT_SOUND, "no");
        battery(CHARGING, 50);
        startJob();
        startPowerConnectionService();
        connectPowerThroughManifest();
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        ApplicationUtility.playDisconnectAlarm(app());
        assertEquals(Collections.emptyList(), played());
    }

    /** Each launching part: unset, blank or "true" in any case launches, "false" in any case does not. */
    @Test
    public void onlyStoredFalseStopsTheAutoLaunch() throws Exception {
        // Every part runs for each value, and the assertion message names the value and the part.
        // A value stays stored for the later rounds until the next store replaces it.
        Runnable[] parts = { () -> battery(CHARGING, 50), this::startJob,
                this::startPowerConnectionService, this::connectPowerThroughManifest };
        // null means no row is stored yet, which is expected to launch, as are blank text and true
        // in any case.
        String[] values = { null, "", "TRUE", "false", "FALSE" };
        for (String value : values) {
            if (value != null) {
                store(EVariable.AUTO_LAUNCH, value);
            }
            for (Runnable part : parts) {
                part.run();
                assertEquals(value + " " + part, value == null || !value.equalsIgnoreCase("false"),
                        MAIN.equals(launched()));
            }
        }
        store(EVariable.AUTO_LAUNCH, "true");
        // With the running flag set, even an AUTO_LAUNCH of true is expected to launch nothing
        // from any part.
        ApplicationUtility.setAppRunningStatus(true);
        for (Runnable part : parts) {
            part.run();
            assertNull(launched());
        }
    }

    /**
     * Builds the service from the intent that MainLaunchActivity started. The activity set the
     * running flag, so it is cleared before the service is created.
     */
    private DeviceBootService startDeviceBootService() {
        Robolectric.buildActivity(MainLaunchActivity.class).setup();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DeviceBootService.class.getName(), started.getComponent().getClassName());
        ApplicationUtility.setAppRunningStatus(false);
        return Robolectric.buildService(DeviceBootService.class, started).create().get();
    }

    @Test
    public void deviceBootServiceLaunchesNearChargeTargetAndOnceAtLowLevel() throws Exception {
        // With CHARGING_LEVEL 80, charging at 70 launches nothing and 79 launches. The launch sets
        // the running flag, which is cleared before the low-level checks.
        store(EVariable.AUTO_LAUNCH, "false", EVariable.CHARGING_LEVEL, "80",
                EVariable.BATTERY_LOW_ALARM_ON_OFF, "true", EVariable.BATTERY_LOW_ALARM_LEVEL, "30");
        startDeviceBootService();
        battery(CHARGING, 70);
        assertNull(launched());
        battery(CHARGING, 79);
        assertEquals(MAIN, launched());
        assertTrue(ApplicationUtility.getAppRunningStatus());

        ApplicationUtility.setAppRunningStatus(false);
        // With the low alarm on at 30, 31 launches nothing and 30 launches. A second update at 30,
        // with the flag cleared again, launches nothing, so the low level launches only once.
        battery(DISCHARGING, 31);
        assertNull(launched());
        battery(DISCHARGING, 30);
        assertEquals(MAIN, launched());
        ApplicationUtility.setAppRunningStatus(false);
        battery(DISCHARGING, 30);
        assertNull(launched());

        // With the status-bar flag on, the next update at 29 percent is expected to post the
        // notification with the index29 icon.
        store(EVariable.BATTERY_PERCENTAGE_IN_STATUS_BAR, "true");
        battery(DISCHARGING, 29);
        Notification notification = shadowOf((NotificationManager) app().getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(Constants.BATTERY_PERCENTAGE_NOTIFICATION_ID);
        assertEquals(R.drawable.index29, notification.getSmallIcon().getResId());
    }

    @Test
    public void levelsDefaultTo80And30WhenUnset() throws Exception {
        store(EVariable.AUTO_LAUNCH, "false", EVariable.BATTERY_LOW_ALARM_ON_OFF, "TRUE");
        startDeviceBootService();
        // Unset levels are expected to act as 80 and 30. Charging launches at 78, two below the
        // target, but not at 77, and discharging launches at 30.
        battery(CHARGING, 77);
        assertNull(launched());
        battery(CHARGING, 78);
        assertEquals(MAIN, launched());
        ApplicationUtility.setAppRunningStatus(false);
        battery(DISCHARGING, 30);
        assertEquals(MAIN, launched());
        assertTrue(ApplicationUtility.getAppRunningStatus());
    }
}
