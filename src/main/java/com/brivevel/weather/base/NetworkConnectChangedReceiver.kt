/*
 * Reacts to connectivity-change broadcasts by restarting a weather load. When the device has a
 * connected active network and the attached presenter has flagged the network as unavailable, it
 * clears that flag and asks the presenter to reload. The presenter is assigned from outside
 * through the public field, and while it is null every broadcast is ignored.
 */
package com.brivevel.weather.base

import app.weather2.DistrictWeatherPresenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * @description 监听网络连接状态变化的广播接收者.
 */
class NetworkConnectChangedReceiver : BroadcastReceiver() {

    // 网络恢复时需要重新加载数据的 presenter
    @JvmField
    var networkTracker: DistrictWeatherPresenter? = null

    override fun onReceive(context: Context, intent: Intent?) {
        // 检查广播的动作是否为网络连接变化
        if (intent!!.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // 检查网络是否连接到互联网
            val isConnected = isNetworkConnected(context)
            // Requiring the unavailable flag means a reload happens only after the presenter has
            // recorded a failure; the flag is cleared before loading, so further broadcasts are
            // skipped until it is set again.
            if (networkTracker != null && isConnected && networkTracker!!.networkUnavailable) {
                networkTracker!!.networkUnavailable = false
                // 加载并显示天气数据
                networkTracker!!.loadWeather(true)
            }
        }
    }

    // 私有函数用于检查网络连接状态
    private fun isNetworkConnected(context: Context): Boolean {
        // activeNetworkInfo is null when there is no default network, and any exception during the
        // lookup is also reported as offline, so no reload is started.
        return try {
            // 获取ConnectivityManager服务
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // 获取当前活动的网络信息
            val activeNetwork = connectivityManager.activeNetworkInfo
            // 检查网络是否已连接
            activeNetwork != null && activeNetwork.isConnected
        } catch (e: Exception) {
            // 捕获并处理任何异常，表示网络不可用
            false
        }
    }
}
