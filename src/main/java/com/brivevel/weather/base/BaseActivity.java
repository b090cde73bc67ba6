/*
 * Base screen that styles the system bars in onCreate. By default it gives the status bar dark
 * icons and a white background. For RealtimeWeatherActivity it instead lets content draw behind
 * the system bars. Subclasses steer this through two overridable checks, shouldApplyStatusBarStyle
 * and isRealtimeWeatherActivity, whose defaults are exact opposites. The edge-to-edge setting is
 * applied again each time the window regains focus.
 */
package com.brivevel.weather.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.brivevel.weather.current.RealtimeWeatherActivity;

import app.location.AppUtils;

import java.lang.reflect.Field;

/** 设置深色的状态栏文字和白色的状态栏背景
 * 不需要的子类可重写 shouldApplyStatusBarStyle 方法
 * 重写 isRealtimeWeatherActivity 方法可让内容延伸到系统栏下
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldApplyStatusBarStyle()) {
            // Any failure in this block is swallowed, including a missing reflected field. The
            // white background is then skipped as well, because it is set inside the same try.
            try {
                //修改状态栏字体颜色为深色，魅族系统通过反射设置
                if(AppUtils.getRomType() == 3){
                    // For ROM type 3, the dark icon bit is read from a static field by reflection.
                    // It is OR-ed into the window's meizuFlags field and written back with
                    // setAttributes.
                    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(localLayoutParams);
                    meizuFlags.setInt(localLayoutParams, value | bit);
                    getWindow().setAttributes(localLayoutParams);
                }
                else{
                    // Other ROMs keep the current visibility bits and add 0x80000000 and the light
                    // status bar flag, which draws the icons dark.
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 0x80000000 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                //状态栏背景色
                getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));
            } catch (Throwable e) {
                // no op
            }
        }

        //天气页内容延伸到系统栏下
        if (isRealtimeWeatherActivity()) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isRealtimeWeatherActivity()) {
            // Runs only on focus gain, so the edge-to-edge layout is restored after the window
            // returns to the foreground.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }

    public boolean isRealtimeWeatherActivity() {
        return (this instanceof RealtimeWeatherActivity);
    }

    public boolean shouldApplyStatusBarStyle() {
        return !(this instanceof RealtimeWeatherActivity);
    }

}
