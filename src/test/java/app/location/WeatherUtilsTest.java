/*
 * Unit checks of WeatherUtils under Robolectric, which resource lookups need. They cover life
 * tiles built from a parsed reply, the text helpers for air quality and temperatures, icon ids by
 * weather code, and the distance between two Locations.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import app.home.GridItem;

import com.brivevel.weather.R;
import com.brivevel.weather.bean.LifeIndexes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The display rules: life tiles, AQI bands, temperature text, icons by code, distance. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUtilsTest {

    @Test
    public void lifeTilesFollowTheAnswerInTheirFixedOrder() {
        // Only cold and clothes are present. The tiles follow WeatherUtils' fixed order, which
        // puts clothes before cold, and absent indices add no tile.
        LifeIndexes indexes = (LifeIndexes) AppUtils.parseJsonClass(LifeIndexes.class,
                "{\"cold\":{\"title\":\"易发\",\"desc\":\"注意保暖\"},\"clothes\":{\"title\":\"热\",\"desc\":\"短袖\"}}");
        ArrayList<GridItem> tiles = new ArrayList<>();
        WeatherUtils.addLifeIndexes(tiles, indexes);
        assertEquals(2, tiles.size());
        assertEquals(new GridItem("热", R.drawable.life_cy_clothing, R.string.idx_cy_clothing, "短袖"), tiles.get(0));
        // The cold tile's subtitle is a string resource id, so its text is looked up before it is
        // compared.
        assertEquals("感冒", RuntimeEnvironment.getApplication().getString(tiles.get(1).subtitle));
    }

    @Test
    public void textRules() {
        // 51 gets the second label, and -1, below every band, gets the most severe label.
        assertEquals("良", WeatherUtils.airQualityLevel(51));
        assertEquals("严重污染", WeatherUtils.airQualityLevel(-1));
        // Both helpers print the lower value first: temperatureRange receives 25, 18 and the short
        // form 18, 25. Only the short form drops the first degree sign.
        assertEquals("18°~25°", WeatherUtils.temperatureRange(25, 18));
        assertEquals("18~25°", WeatherUtils.temperatureRangeShort(18, 25));
        assertEquals("晴转多云", WeatherUtils.weatherTransition("晴", "多云"));
        // Two equal conditions collapse to one word.
        assertEquals("晴", WeatherUtils.weatherTransition("晴", "晴"));
    }

    @Test
    public void iconsByCode() {
        // With true, code 00 gives the _n variant of the drawable that code 99 gives with false.
        assertEquals(R.drawable.air_ic_baiy_s_n, WeatherUtils.getWeatherIconByCode("00", true));
        assertEquals(R.drawable.air_ic_zhongyu, WeatherUtils.getWeatherIconByCode("21", true));
        assertEquals(R.drawable.air_ic_baiy_s, WeatherUtils.getWeatherIconByCode("99", false));
        // Codes held as numbers have a drawable behind them
        assertEquals("haze", RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(WeatherUtils.getWeatherIconByCode("53", false)));
    }

    @Test
    public void distanceOnTheSphere() {
        Location a = new Location("gps");
        Location b = new Location("gps");
        b.setLongitude(1);
        // Both fixes start at latitude 0 and longitude 0. One degree of longitude on the equator
        // is 2π × 6371000 / 360 ≈ 111195 m on a 6371 km sphere, and a 50 m tolerance is allowed.
        assertEquals(111195f, WeatherUtils.distance(a, b), 50f);
        // A null second location yields 0 rather than an exception.
        assertEquals(0f, WeatherUtils.distance(a, null), 0f);
    }
}
