/*
 * An abstract countdown driven by a Handler on the main looper. start records an end time on the
 * elapsed-realtime clock and posts a runnable. That runnable reports the time left and reposts
 * itself until the end time passes, then calls onFinish. cancel sets a flag and removes pending
 * posts; start clears both, so a restart always counts from the full duration.
 */
package com.pelmevex.app204634.wedgit;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down from a given time on the main thread: onTick every interval with the time left,
 * then onFinish once the time is up. cancel() stops it; start() (again) starts from the full time.
 */
public abstract class AppCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mCancelled;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // This guards a run that was already taken off the queue when cancel ran.
            if (mCancelled) {
                return;
            }
            // The time left is read from the clock on every run instead of subtracting intervals,
            // so late deliveries do not add up to drift.
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
            } else {
                onTick(millisLeft);
                // The wait is never longer than the time left. With 2500 ms left and a 1000 ms
                // interval the next run comes in 1000 ms; with 400 ms left it comes in 400 ms and
                // then finishes.
                mHandler.postDelayed(this, Math.min(mCountdownInterval, millisLeft));
            }
        }
    };

    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized AppCountDownTimer start() {
        mCancelled = false;
        mHandler.removeCallbacks(mTick);
        // A zero or negative duration calls onFinish at once, on the calling thread, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
