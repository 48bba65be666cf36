package utility;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import activities.MainLaunchActivity;
import activities.SettingsActivity;

import com.raj.bocw.R;

import constants.EVariable;

import db.DAO;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the tests share: the host's broadcasts, stored settings, the screens and played sounds. */
public final class TestHost {

    public static final DataSource PLUG_IN =
            DataSource.toDataSource("android.resource://com.raj.bocw/2131492869");
    public static final DataSource PLUG_OUT =
            DataSource.toDataSource("android.resource://com.raj.bocw/2131492868");

    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the host's sticky battery broadcast, as a device always has one. */
    public static Intent battery(int status, int level) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app().sendStickyBroadcast(intent);
        idle();
        return intent;
    }

    public static DAO dao() {
        return new DAO(app());
    }

    /** Builds the schema as the settings screen does and stores the given values. */
    public static void store(Object... keysAndValues) throws Exception {
        DAO dao = dao();
        dao.readSQlFile(app().getResources().openRawResource(R.raw.create_tables));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            dao.prepareAndFireInsertQuery((EVariable) keysAndValues[i], (String) keysAndValues[i + 1]);
            dao.prepareAndFireUpdateQuery((EVariable) keysAndValues[i], (String) keysAndValues[i + 1]);
        }
    }

    public static String value(EVariable variable) {
        return dao().getVariableValue(variable);
    }

    /** The settings screen, opened from the launcher's button as a user opens it. */
    public static ActivityController<SettingsActivity> openSettings() {
        Activity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        main.findViewById(R.id.btOpenSettings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The activity class that was started last, or null when none was. */
    public static String launched() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** From here on every media player is recorded and can play any source. */
    public static void recordPlayers() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The sources of the recorded players that were started. */
    public static List<DataSource> played() {
        List<DataSource> sources = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                sources.add(player.getDataSource());
            }
        }
        return sources;
    }
}
