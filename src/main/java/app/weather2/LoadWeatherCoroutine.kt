/*
 * Loads weather for a district by one of two paths. The cache path collects the presenter helper's
 * multi-weather flow into a WeatherFlowCollector. The network path hands the raw continuation to
 * DistrictWeatherPresenter.fetchWeather.
 */
package app.weather2

import app.location.AppUtils
import com.brivevel.tailor.Logger
import com.brivevel.weather.bean.DistrictInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class LoadWeatherCoroutine(
    private val fromCache: Boolean,
    private val repository: DistrictWeatherPresenter,
    private val district: DistrictInfo
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (fromCache) {
            Logger.i("load cache at $scope")
            // The cache key comes from the presenter's current district
            repository.helper
                .loadMultiWeather(AppUtils.getDistrictKey(repository.district))
                .collect(WeatherFlowCollector(repository, district, 1))
        } else {
            Logger.i("request at $scope")
            // The block returns either a result or COROUTINE_SUSPENDED, so fetchWeather alone
            // decides whether this call suspends and when it resumes.
            suspendCoroutineUninterceptedOrReturn { DistrictWeatherPresenter.fetchWeather(it, repository, district, false) }
        }
    }
}
