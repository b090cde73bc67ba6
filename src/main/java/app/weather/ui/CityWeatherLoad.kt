/*
 * Starts one load per district, waits for all of them, and maps each answer's current weather to a
 * label keyed by district name. It then writes a fresh copy of the page's row list with those
 * labels filled in.
 */
package app.weather.ui

import app.model.City
import com.brivevel.weather.bean.DistrictInfo
import com.brivevel.weather.bean.RealtimeResponse
import com.brivevel.weather.bean.WeatherResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * City management's weather load, launched in the list page's view model scope: each saved
 * district's current weather is loaded on the IO dispatcher (LoadDistrictCoroutine: the cached
 * answer of the last 30 minutes, or /gps-to-weather), then every row of that district shows it.
 * When no district's weather could be loaded, errorLiveData is told.
 */
class CityWeatherLoad(
    private val viewModel: WeatherViewModel,
    private val districts: List<DistrictInfo>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // map keeps the district order, so answers[index] below belongs to districts[index].
        // awaitAll fails as a whole if any single load throws.
        val answers = districts.map { district ->
            val load = LoadDistrictCoroutine(viewModel, district, null) as suspend CoroutineScope.() -> Any?
            scope.async(Dispatchers.IO, block = load)
        }.awaitAll()
        val weatherByName = HashMap<String, String>()
        districts.forEachIndexed { index, district ->
            val now = ((answers[index] as WeatherResponse<RealtimeResponse>?)?.resBody)?.now
            if (now != null && district.name != null) {
                // Joins weather and temperature with a space, skipping a null one: "Sunny" and 25
                // give "Sunny 25°", and a null weather gives "25°". When two districts share a
                // name, the later one's label wins.
                weatherByName[district.name] = listOfNotNull(now.weather, now.temperature?.let { "$it°" }).joinToString(" ")
            }
        }
        if (weatherByName.isEmpty()) {
            viewModel.errorLiveData.value = true
            return
        }
        // A copy is written back so that resultLiveData receives a new list. City rows whose name
        // has no label get a null weather, and other rows are left alone.
        val rows = ArrayList<Any?>(viewModel.resultLiveData.value as? List<*> ?: emptyList<Any?>())
        for (row in rows) {
            if (row is City) {
                row.weather = weatherByName[row.name]
            }
        }
        viewModel.resultLiveData.value = rows
    }
}
