package com.aldalio.smartwatch.aldalio_smartwatch.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

/**
 * Base of every screen: the no-title, full-screen window and back handling of
 * FragmentActivityFramework, plus guards against repeated taps.
 */
public class ActivityFramework extends FragmentActivityFramework {
    /**
     * How long, in milliseconds, a tap keeps the next one from counting.
     */
    private static final long CLICK_INTERVAL = 1000;

    protected Activity mActivity;
    private long mLastClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * True for a tap that comes within a second of the last counted one; the caller then ignores
     * it.
     */
    public boolean preventingDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    /**
     * Disables the view for a second, so that it takes no further taps meanwhile.
     */
    public static void preventMultiClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_INTERVAL);
    }
}
