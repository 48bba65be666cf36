/*
 * Launcher screen: when created it marks the app running, starts DeviceBootService and schedules a
 * job that may run only while charging. Its one button opens SettingsActivity.
 */
package activities;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.raj.bocw.R;

import scheduler.ChargingJobService;

import utility.ApplicationUtility;
import utility.DeviceBootService;

/**
 * Launcher screen. Marks the app running, starts the battery watching service, schedules the
 * charging job and opens the settings screen from its button.
 */
public class MainLaunchActivity extends Activity implements OnClickListener {

    private static final int CHARGING_JOB_ID = 1;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_launch);
        ApplicationUtility.setAppRunningStatus(true);
        startService(new Intent(this, DeviceBootService.class));
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The id is fixed at 1, so scheduling again on each create replaces the pending job
        // instead of adding a second one. setRequiresCharging keeps the job from running while on
        // battery.
        jobScheduler.schedule(new JobInfo.Builder(CHARGING_JOB_ID,
                new ComponentName(this, ChargingJobService.class)).setRequiresCharging(true).build());
        findViewById(R.id.btOpenSettings).setOnClickListener(this);
    }

    public void onClick(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
