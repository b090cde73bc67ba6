package app.home;

/** The page a DistrictWeatherPresenter draws on (the home page's WeatherFragment). */
public interface WeatherView {
}
