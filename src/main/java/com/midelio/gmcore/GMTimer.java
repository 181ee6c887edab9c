/*
 * Fires a callback every interval seconds from a one-second background tick. createTimer schedules
 * the tick and startTimer sets the interval and resets the count. pauseTimer and resumeTimer gate
 * the tick, and destoryTimer cancels it.
 */
package com.midelio.gmcore;

import java.util.Timer;
import java.util.TimerTask;

public class GMTimer {
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    private volatile int counter = 0;
    private volatile int interval = -1;
    private volatile boolean isRunning = false;

    public void createTimer(final GMTimerCallback cb)  {

        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                // Ticks before startTimer are ignored, since interval begins at -1.
                if(interval  == -1){
                    return;
                }

                if(!isRunning){
                    return;
                }

                counter ++;

                // With interval 5 the callback fires at counts 5, 10, 15 and so on, and at 5000
                // the count returns to 0. The callback runs on the Timer thread, not the UI
                // thread.
                if (counter % interval == 0){

                    if(counter >= interval *1000){
                        counter = 0;
                    }

                    cb.onFired();
                }
            }
        };

        mTimer = new Timer();
        mTimer.schedule(mTimerTask,0,1000);

    }

    public void startTimer(int interval){
        isRunning = true;
        this.counter = 0;
        this.interval = interval;
    }


    public void destoryTimer(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }

        if(mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void pauseTimer() {
        this.isRunning = false;
    }

    public void resumeTimer(int interval) {
        this.interval = interval;
        this.isRunning = true;
    }
}
