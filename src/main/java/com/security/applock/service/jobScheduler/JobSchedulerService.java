/*
 * A scheduled job that checks ServiceUtil.shouldRestartService and, when it returns true, starts
 * AntiTheftService; all of this happens synchronously inside onStartJob.
 */
package com.security.applock.service.jobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.security.applock.service.AntiTheftService;

import app.common.core.service.ServiceUtil;

public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("XXX", "JobSchedulerService onStartJob");
        if(ServiceUtil.getInstance(this).shouldRestartService()){
            ServiceUtil.getInstance(this).startService(AntiTheftService.class);
        }
        // Returning false tells the system the work is already finished, so jobFinished is never
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("XXX", "JobSchedulerService onStartJob");
        return false;
    }
}
