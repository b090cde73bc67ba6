/*
 * Forwards a click to Activity.onBackPressed, so the button takes the same back handling as the
 * key, including any override in the activity.
 */
package raldatra;

import android.app.Activity;
import android.view.View;

/** The title bar's back button (kind 0): does what the back key does on the activity. */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public BackClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
