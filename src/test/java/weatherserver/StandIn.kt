/*
 * Keeps one weather server, which start() and stop() bring up and down, and one district server,
 * started on the first startDistricts() call and left running; the app finds each one through a
 * system property.
 */
package weatherserver

import districtserver.DistrictServer

/**
 * The stand-ins of a test run: WeatherApi keeps the host it reads first, so every test class asks for this
 * weather server instead of starting its own. Each Robolectric sandbox has its own copy of this object (and of
 * WeatherApi), so start() points the host setting at this copy's server each time, right before a test.
 */
object StandIn {
    private var server: WeatherServer? = null
    private var port = 0
    private val districts: DistrictServer by lazy { DistrictServer(0).also { it.start() } }

    /** Starts the server (again on the port it had, once stopped) and points the host setting at it. */
    @JvmStatic
    @Synchronized
    fun start() {
        // A running server is reused as it is, so repeated start() calls build nothing. A new one
        // is made only after stop() has cleared it, and it gets the port of the last one (0 before
        // any).
        val running = server ?: WeatherServer(port).also { it.start() }
        server = running
        port = running.port
        System.setProperty("weather.api.host", running.host)
    }

    /** Nothing answers on the server's port until start() is called again. */
    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }

    /** Starts the district search's stand-in (once) and points maps.api.url at it. */
    @JvmStatic
    fun startDistricts() {
        System.setProperty("maps.api.url", districts.baseUrl)
    }
}
