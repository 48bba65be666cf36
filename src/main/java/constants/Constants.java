package constants;

public class Constants {

    /** Id of the ongoing status-bar notification that shows the battery level. */
    public static final int BATTERY_PERCENTAGE_NOTIFICATION_ID = 1001;
}
