package weatherserver

/**
 * One weather API stand-in for the whole test run: WeatherApi keeps the host it reads first, so every test class
 * asks for this server (started on first use, stopped with the JVM) instead of starting its own.
 */
object StandIn {
    private val server: WeatherServer by lazy {
        WeatherServer(0).also {
            it.start()
            System.setProperty("weather.api.host", it.host)
        }
    }

    @JvmStatic
    fun start() {
        server
    }
}
