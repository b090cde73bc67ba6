/*
 * Immutable carrier of one district's current conditions, filled once by the constructor. All
 * fields are final, but hourlyList holds the caller's own ArrayList reference, so later changes to
 * that list show through here.
 */
package realtime;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.RealtimeWeather;

import java.util.ArrayList;

/**
 * What the home page hands to the realtime page (through AppUtils.putObjectToCache): the district,
 * the weather icon (Integer.MIN_VALUE when unknown), feels-like, air pressure and UV intensity of
 * the day, the current weather (null when only hourly items exist) and the hourly items.
 */
public final class RealtimeWeatherData {
    public final DistrictInfo districtInfo;
    /**
     * Compare with Integer.MIN_VALUE before using it, since that value marks an unknown icon.
     */
    public final int icon;
    public final String feelsLike;
    public final String pressure;
    public final String ultravioletIntensity;
    /**
     * May be null; the hourly items in hourlyList are then the only weather data.
     */
    public final RealtimeWeather realtimeWeather;
    /**
     * A raw ArrayList, so this class does not fix its element type and callers must cast.
     */
    public final ArrayList hourlyList;

    public RealtimeWeatherData(DistrictInfo districtInfo, int icon, String feelsLike, String pressure,
            String ultravioletIntensity, RealtimeWeather realtimeWeather, ArrayList hourlyList) {
        this.districtInfo = districtInfo;
        this.icon = icon;
        this.feelsLike = feelsLike;
        this.pressure = pressure;
        this.ultravioletIntensity = ultravioletIntensity;
        this.realtimeWeather = realtimeWeather;
        this.hourlyList = hourlyList;
    }
}
