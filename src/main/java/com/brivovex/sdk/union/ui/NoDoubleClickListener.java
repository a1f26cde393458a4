package com.brivovex.sdk.union.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the last one taken.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Zero means no click taken yet, so the first click always passes. With 1000 ms, clicks at
        // 5000 and 5999 give one call and a click at 6000 gives a second.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
