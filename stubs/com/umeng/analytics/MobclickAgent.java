/*
 * Stand-in for Umeng analytics (com.umeng.analytics, not served): the members the app calls, doing
 * nothing; no event leaves the device.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }

    public static void onKillProcess(Context context) {
    }
}
