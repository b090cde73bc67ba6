/*
 * One listener class covers two clicks: kind 0 closes the web page, and any other kind updates
 * WebViewActivity's tap counter and timestamp, which it writes directly.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

import com.brivevel.weather.base.WebViewActivity;

/**
 * Click listener of WebViewActivity's title bar. Kind 0 is the back button: it finishes the
 * activity. Kind 1 is the title: taps less than a second apart are counted in retryCount, with
 * lastLoadTime holding the time of the last tap. What a series of taps led to is not known from
 * the code, so nothing else happens.
 */
public final class ActionListener implements View.OnClickListener {
    private final WebViewActivity activity;
    private final int kind;

    public ActionListener(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // uptimeMillis counts from boot and cannot be set by the user, so clock changes do not
        // affect the one-second window.
        long now = SystemClock.uptimeMillis();
        // The window is strict: with lastLoadTime 1000, a tap at 1500 raises retryCount, and a tap
        // at 2000 or later sets it back to 1.
        if (now - activity.lastLoadTime < 1000) {
            activity.retryCount = activity.retryCount + 1;
        } else {
            activity.retryCount = 1;
        }
        activity.lastLoadTime = now;
    }
}
