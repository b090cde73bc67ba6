package com.brivevel.weather.ad;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevel.weather.home.MainActivity;

/** 启动页：转发传入的原始 Intent，没有时打开首页 */
public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏导航栏
        final View decorView = getWindow().getDecorView();
        // Immersive sticky mode hides the navigation bar, and a swipe shows it only briefly. The
        // two layout flags keep the content from jumping when the bar appears.
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(flags);

        // 传入的原始 Intent
        final Intent rawIntent = getIntent().getParcelableExtra("raw_intent");
        // The raw intent is forwarded only if it resolves to an activity in this package. A
        // missing extra or any other target falls back to the home screen.
        if (rawIntent != null && resolvesToOwnActivity(rawIntent)) { // 启动原始 Intent
            // URI grant flags are cleared, so forwarding passes no read or write access on content
            // URIs to the target.
            rawIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            startActivity(rawIntent);
        } else { // 启动默认的首 Activity
            Intent startIntentMain = new Intent(this, MainActivity.class);
            // CLEAR_TOP reuses a home activity already in the task instead of stacking another
            // copy.
            startIntentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startIntentMain.setPackage(getPackageName());
            startActivity(startIntentMain);
        }

        // 无转场动画地关闭此页面
        overridePendingTransition(0, 0);
        // Finishing right after starting the next screen keeps this page out of the back stack.
        finish();
    }

    /**
     * Returns false when nothing resolves or when the match belongs to another package.
     * A private activity of this package is refused too: this screen is exported, so any app could name one.
     */
    private boolean resolvesToOwnActivity(Intent intent) {
        final ActivityInfo activity = intent.resolveActivityInfo(getPackageManager(), 0);
        return activity != null && activity.exported && getPackageName().equals(activity.packageName);
    }

    // 屏蔽返回键和 Home 键
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home, so they do nothing on this page. Other keys go to
        // the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }
}
