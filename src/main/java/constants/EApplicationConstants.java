package constants;

/**
 * Application-wide constant values.
 */
public enum EApplicationConstants {
    /** Name of the shared-preferences file. */
    PREFS_NAME("BatteryAlarmPrefs");

    private final String value;

    EApplicationConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
