/*
 * Turns raw weather data into values ready for display: the great-circle distance between two
 * locations, the grid cells for life indexes, Chinese air-quality band labels, temperature-range
 * and day-to-night text, and drawable ids for weather types and codes. Every member is static and
 * keeps no state of its own apart from the two shared date formats, so no call order is required.
 * Icon lookup works in two layers. getWeatherIconByCode either returns a drawable directly or
 * turns the code into a type name that getWeatherIcon resolves. Both fall back to the clear-day
 * icon.
 */
package app.location;

import android.location.Location;

import app.home.GridItem;

import com.brivevel.weather.R;
import com.brivevel.weather.bean.IndexContent;
import com.brivevel.weather.bean.LifeIndexes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Declared abstract so it cannot be instantiated directly; callers use it only through its static
 * members.
 */
public abstract class WeatherUtils {

    /**
     * Shared formatter for 12-digit timestamps made of year, month, day, hour and minute with no
     * separators, using the China locale.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);

    /**
     * Same pattern as timeFormat but stops at the day, giving 8 digits.
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * Returns the surface distance in meters by placing both points on a unit sphere, measuring
     * the straight chord between them and converting that chord back to an arc.
     */
    public static final float distance(Location location, Location other) {
        double halfAngle;
        try {
            // Location reports degrees, and multiplying by π/180 gives the radians that Math.cos
            // and Math.sin expect.
            double lon1 = location.getLongitude() * 0.01745329251994329;
            double lat1 = location.getLatitude() * 0.01745329251994329;
            double lon2 = other.getLongitude() * 0.01745329251994329;
            double lat2 = other.getLatitude() * 0.01745329251994329;
            // 两点在单位球面上的坐标
            double[] p1 = {Math.cos(lon1) * Math.cos(lat1), Math.cos(lat1) * Math.sin(lon1), Math.sin(lat1)};
            double[] p2 = {Math.cos(lon2) * Math.cos(lat2), Math.cos(lat2) * Math.sin(lon2), Math.sin(lat2)};
            double dx = p1[0] - p2[0];
            double dy = p1[1] - p2[1];
            double dz = p1[2] - p2[2];
            // A chord between two unit vectors equals twice the sine of half the central angle, so
            // asin(chord / 2) recovers that half-angle. Example: two equator points one degree of
            // longitude apart give a chord of about 0.017453 and a half-angle of about 0.0087266
            // rad.
            halfAngle = Math.asin(Math.sqrt(dz * dz + (dy * dy + dx * dx)) / 2.0);
        } catch (Throwable ignore) {
            return 0f;
        }
        // 地球直径（米）
        return (float) (halfAngle * 1.27420015798544E07);
    }

    /**
     * Appends to the caller's list without clearing it, adding one GridItem for each non-null
     * index field in a fixed order, so the grid shows cells in this order. indexes itself must be
     * non-null, or the first field read throws.
     */
    public static void addLifeIndexes(ArrayList<GridItem> list, LifeIndexes indexes) {
        // Every block follows one pattern: title and desc come from the data, and the icon and
        // string resources are fixed per index. A new index is added by copying a block to the
        // place where its cell should appear.
        IndexContent indexContent = indexes.clothes;
        if (indexContent != null) {
            list.add(new GridItem(indexContent.title, R.drawable.life_cy_clothing, R.string.idx_cy_clothing, indexContent.desc));
        }

        IndexContent indexContent2 = indexes.date;
        if (indexContent2 != null) {
            list.add(new GridItem(indexContent2.title, R.drawable.life_cy_date, R.string.idx_cy_date, indexContent2.desc));
        }

        IndexContent indexContent3 = indexes.fishing;
        if (indexContent3 != null) {
            list.add(new GridItem(indexContent3.title, R.drawable.life_cy_fishing, R.string.idx_cy_fishing, indexContent3.desc));
        }

        IndexContent indexContent4 = indexes.makeup;
        if (indexContent4 != null) {
            list.add(new GridItem(indexContent4.title, R.drawable.life_cy_makeup, R.string.idx_cy_makeup, indexContent4.desc));
        }

        IndexContent indexContent5 = indexes.shopping;
        if (indexContent5 != null) {
            list.add(new GridItem(indexContent5.title, R.drawable.life_cy_shopping, R.string.idx_cy_shopping, indexContent5.desc));
        }

        IndexContent indexContent6 = indexes.washCar;
        if (indexContent6 != null) {
            list.add(new GridItem(indexContent6.title, R.drawable.life_cy_washcar, R.string.idx_cy_wash_car, indexContent6.desc));
        }

        IndexContent indexContent7 = indexes.travel;
        if (indexContent7 != null) {
            list.add(new GridItem(indexContent7.title, R.drawable.life_cy_travel, R.string.idx_cy_travel, indexContent7.desc));
        }

        IndexContent indexContent8 = indexes.boating;
        if (indexContent8 != null) {
            list.add(new GridItem(indexContent8.title, R.drawable.life_cy_boat, R.string.idx_cy_boat, indexContent8.desc));
        }

        IndexContent indexContent9 = indexes.hairdressing;
        if (indexContent9 != null) {
            list.add(new GridItem(indexContent9.title, R.drawable.life_cy_hairdressing, R.string.idx_cy_hairdressing, indexContent9.desc));
        }

        IndexContent indexContent10 = indexes.ultraviolet;
        if (indexContent10 != null) {
            list.add(new GridItem(indexContent10.title, R.drawable.life_cy_makeup, R.string.idx_cy_uv, indexContent10.desc));
        }

        IndexContent indexContent11 = indexes.glass;
        if (indexContent11 != null) {
            list.add(new GridItem(indexContent11.title, R.drawable.life_cy_glass, R.string.idx_cy_glass, indexContent11.desc));
        }

        IndexContent indexContent12 = indexes.mood;
        if (indexContent12 != null) {
            list.add(new GridItem(indexContent12.title, R.drawable.life_cy_mood, R.string.idx_cy_mood, indexContent12.desc));
        }

        IndexContent indexContent13 = indexes.heatstroke;
        if (indexContent13 != null) {
            list.add(new GridItem(indexContent13.title, R.drawable.life_cy_heatstroke, R.string.idx_cy_heatstroke, indexContent13.desc));
        }

        IndexContent indexContent14 = indexes.sports;
        if (indexContent14 != null) {
            list.add(new GridItem(indexContent14.title, R.drawable.life_cy_sport, R.string.idx_cy_sport, indexContent14.desc));
        }

        IndexContent indexContent15 = indexes.morningExercise;
        if (indexContent15 != null) {
            list.add(new GridItem(indexContent15.title, R.drawable.life_cy_morning_exercise, R.string.idx_cy_morning_exercise, indexContent15.desc));
        }

        IndexContent indexContent16 = indexes.kiteFlying;
        if (indexContent16 != null) {
            list.add(new GridItem(indexContent16.title, R.drawable.life_cy_kite_flying, R.string.idx_cy_kite_flying, indexContent16.desc));
        }

        IndexContent indexContent17 = indexes.comfort;
        if (indexContent17 != null) {
            list.add(new GridItem(indexContent17.title, R.drawable.life_cy_comfort, R.string.idx_cy_comfort, indexContent17.desc));
        }

        IndexContent indexContent18 = indexes.aqi;
        if (indexContent18 != null) {
            list.add(new GridItem(indexContent18.title, R.drawable.life_cy_airquality, R.string.idx_cy_airquality, indexContent18.desc));
        }

        IndexContent indexContent19 = indexes.allergies;
        if (indexContent19 != null) {
            list.add(new GridItem(indexContent19.title, R.drawable.life_cy_allergy, R.string.idx_cy_allergy, indexContent19.desc));
        }

        IndexContent indexContent20 = indexes.cold;
        if (indexContent20 != null) {
            list.add(new GridItem(indexContent20.title, R.drawable.life_cy_cold, R.string.idx_cy_cold, indexContent20.desc));
        }

        IndexContent indexContent21 = indexes.airConditioning;
        if (indexContent21 != null) {
            list.add(new GridItem(indexContent21.title, R.drawable.life_cy_air_conditioning, R.string.idx_cy_air_conditioning, indexContent21.desc));
        }

        IndexContent indexContent22 = indexes.nightlife;
        if (indexContent22 != null) {
            list.add(new GridItem(indexContent22.title, R.drawable.life_cy_nightlife, R.string.idx_cy_nightlife, indexContent22.desc));
        }

        IndexContent indexContent23 = indexes.beer;
        if (indexContent23 != null) {
            list.add(new GridItem(indexContent23.title, R.drawable.life_cy_beer, R.string.idx_cy_beer, indexContent23.desc));
        }

        IndexContent indexContent24 = indexes.drying;
        if (indexContent24 != null) {
            // Drying is the last of the 24 checks, so the method adds at most 24 cells when every
            // field is set, and none when all are null.
            list.add(new GridItem(indexContent24.title, R.drawable.life_cy_drying, R.string.idx_cy_drying, indexContent24.desc));
        }

    }

    /**
     * Maps an AQI value to one of six Chinese band labels using half-open ranges; for example, 120
     * falls in 101 to 150 and returns 轻度污染.
     */
    public static final String airQualityLevel(final int aqi) {
        if (0 <= aqi && aqi < 51) {
            return "优";
        } else if (51 <= aqi && aqi < 101) {
            return "良";
        } else if (101 <= aqi && aqi < 151) {
            return "轻度污染";
        } else if (151 <= aqi && aqi < 201) {
            return "中度污染";
        } else if (201 <= aqi && aqi < 301) {
            return "重度污染";
        } else {
            // Values of 301 and above end here, and so does any negative value, because it fails
            // every earlier band.
            return "严重污染";
        }
    }

    /**
     * 根据天气类型获取图标
     */
    public static final int getWeatherIcon(String weatherType) {
        int weatherIcon;
        // A switch on a String throws NullPointerException when weatherType is null, so callers
        // must pass a name.
        switch (weatherType) {
            case "CLEAR_DAY": //晴（白天）
                weatherIcon = R.drawable.air_ic_baiy_s;
                break;
            case "CLEAR_NIGHT": //晴（夜间）
                weatherIcon = R.drawable.air_ic_baiy_s_n;
                break;
            case "PARTLY_CLOUDY_DAY": //多云（白天）
                weatherIcon = R.drawable.air_ic_duoyun_s;
                break;
            case "PARTLY_CLOUDY_NIGHT": //多云（夜间）
                weatherIcon = R.drawable.air_ic_duoyun_s_n;
                break;
            case "CLOUDY": //阴
                weatherIcon = R.drawable.air_ic_yin;
                break;
            case "LIGHT_RAIN": //小雨
                weatherIcon = R.drawable.air_ic_xiaoyu;
                break;
            case "MODERATE_RAIN": //中雨
                weatherIcon = R.drawable.air_ic_zhongyu;
                break;
            case "HEAVY_RAIN": //大雨
                weatherIcon = R.drawable.air_ic_dayu;
                break;
            case "STORM_RAIN": //暴雨
                weatherIcon = R.drawable.air_ic_baoyu;
                break;
            case "FOG": //雾
                weatherIcon = R.drawable.air_ic_w;
                break;
            case "LIGHT_HAZE": //轻度雾霾
                weatherIcon = R.drawable.air_ic_qingd;
                break;
            case "MODERATE_HAZE": //中度雾霾
                weatherIcon = R.drawable.air_ic_zhongd;
                break;
            case "HEAVY_HAZE": //重度雾霾
                weatherIcon = R.drawable.air_ic_zhongd1;
                break;
            case "LIGHT_SNOW": //小雪
                weatherIcon = R.drawable.air_ic_xiaoxue;
                break;
            case "MODERATE_SNOW": //中雪
                weatherIcon = R.drawable.air_ic_zhongxue;
                break;
            case "HEAVY_SNOW": //大雪
                weatherIcon = R.drawable.air_ic_daxue;
                break;
            case "STORM_SNOW": //暴雪
                weatherIcon = R.drawable.air_ic_baoxue;
                break;
            case "DUST": //浮尘
                weatherIcon = R.drawable.air_ic_fuchen;
                break;
            case "SAND": //沙尘
                weatherIcon = R.drawable.air_ic_shachen;
                break;
            case "WIND": //大风
                weatherIcon = R.drawable.air_ic_da;
                break;
            // Any unrecognized name gets the same icon as CLEAR_DAY.
            default:
                weatherIcon = R.drawable.air_ic_baiy_s;
        }
        return weatherIcon;
    }

    /**
     * 气温区间
     */
    public static final String temperatureRange(final int temp1, final int temp2) {
        // Equal values collapse to a single reading, such as "20°".
        if (temp1 == temp2) {
            return temp1 + "°";
        } else if (temp1 > temp2) {
            return temp2 + "°~" + temp1 + "°";
        } else {
            return temp1 + "°~" + temp2 + "°";
        }
    }

    /**
     * 气温区间
     */
    public static final String temperatureRangeShort(final int temp1, final int temp2) {
        // Same ordering as temperatureRange, but the degree sign appears only once at the end:
        // (25, 18) gives "18~25°".
        if (temp1 == temp2) {
            return temp1 + "°";
        } else if (temp1 > temp2) {
            return temp2 + "~" + temp1 + "°";
        } else {
            return temp1 + "~" + temp2 + "°";
        }
    }

    /**
     * 天气趋势
     */
    public static final String weatherTransition(final String describeDay, final String describeNight) {
        // describeDay must be non-null because equals is called on it. Matching texts such as 晴
        // and 晴 give just 晴; different ones are joined as 晴转多云.
        if (describeDay.equals(describeNight)) {
            return describeDay;
        }
        return describeDay + "转" + describeNight;
    }

    /**
     * Maps a weather code string to a drawable id. isNight changes the result only for codes 00,
     * 01, 03 and 13. Several codes share one icon; for example, 08 and 21 both resolve to the
     * MODERATE_RAIN icon. A null code throws, just as in getWeatherIcon.
     */
    public static final int getWeatherIconByCode(String describe, final boolean isNight) {
        switch (describe) {
            case "00": //晴
                // Rewriting the parameter to a day or night type name lets getWeatherIcon pick the
                // matching variant instead of repeating its drawables here.
                describe = isNight ? "CLEAR_NIGHT" : "CLEAR_DAY";
                return getWeatherIcon(describe);
            case "01": //多云
                describe = isNight ? "PARTLY_CLOUDY_NIGHT" : "PARTLY_CLOUDY_DAY";
                return getWeatherIcon(describe);
            case "02": //阴
                return getWeatherIcon("CLOUDY");
            case "03":
                // This code has its own day and night drawables that getWeatherIcon does not
                // cover, so it returns them directly.
                return isNight ? R.drawable.air_ic_xiaoyu_n : R.drawable.air_ic_xiaoyu_w;
            case "04":
                return 2131165526;
            case "05":
                return 2131165527;
            case "06":
                return 2131165518;
            case "07": //小雨
                return getWeatherIcon("LIGHT_RAIN");
            case "08": //中雨
                return getWeatherIcon("MODERATE_RAIN");
            case "09": //大雨
                return getWeatherIcon("HEAVY_RAIN");
            case "21": //中雨
                return getWeatherIcon("MODERATE_RAIN");
            case "22": //大雨
                return getWeatherIcon("HEAVY_RAIN");
            case "10": //暴雨
                return getWeatherIcon("STORM_RAIN");
            case "23": //暴雨
                return getWeatherIcon("STORM_RAIN");
            case "30":
                return 2131165325;
            case "31":
                return R.drawable.air_ic_haleng;
            case "26": //中雪
                return getWeatherIcon("MODERATE_SNOW");
            case "15": //中雪
                return getWeatherIcon("MODERATE_SNOW");
            case "16": //大雪
                return getWeatherIcon("HEAVY_SNOW");
            case "27": //大雪
                return getWeatherIcon("HEAVY_SNOW");
            case "28": //暴雪
                return getWeatherIcon("STORM_SNOW");
            case "17": //暴雪
                return getWeatherIcon("STORM_SNOW");
            case "29": //浮尘
                return getWeatherIcon("DUST");
            case "20":
                return 2131165513;
            case "33": //小雪
                return getWeatherIcon("LIGHT_SNOW");
            case "302": //小雪
                return getWeatherIcon("LIGHT_SNOW");
            case "301": //小雨
                return getWeatherIcon("LIGHT_RAIN");
            case "14": //小雪
                return getWeatherIcon("LIGHT_SNOW");
            case "32": //小雨
                return getWeatherIcon("LIGHT_RAIN");
            case "13":
                // Like code 03, this picks its night or day drawable directly.
                return isNight ? R.drawable.air_ic_zhenx_n : R.drawable.air_ic_zhenx_s;
            case "18": //雾
                return getWeatherIcon("FOG");
            case "53":
                return 2131165365;
            case "11":
                // Codes 11 and 24 share this icon, and codes 25 and 12 share the sleet icon below.
                return R.drawable.air_ic_thunder_shower;
            case "24":
                return R.drawable.air_ic_thunder_shower;
            case "25":
                return R.drawable.air_ic_sleet;
            case "12":
                return R.drawable.air_ic_sleet;
            case "19":
                return 2131165361;
        }
        // Codes missing from the switch reach this line and get the clear-day icon, matching the
        // default in getWeatherIcon.
        return R.drawable.air_ic_baiy_s;
    }

}
