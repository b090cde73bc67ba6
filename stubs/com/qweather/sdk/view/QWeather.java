/*
 * Stand-in for the QWeather Android SDK (com.qweather.sdk, not served): the GeoAPI city lookup that the
 * district search calls, answered offline from a small city table (the districts the app ships in
 * assets/districts and the stand-in weather server's records, with their cities) instead of the network.
 */
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.geo.GeoBean;

import java.util.ArrayList;
import java.util.List;

public final class QWeather {
    /**
     * name, location id, lat, lon, adm2 (city), adm1 (province), range. The ids of the cities are China
     * Weather ids as QWeather uses them; those of the districts are stand-in values of the same form.
     */
    static final String[][] CITIES = {
            {"广州", "101280101", "23.13006", "113.26450", "广州", "广东省", "cn"},
            {"天河", "101280109", "23.12482", "113.36160", "广州", "广东省", "cn"},
            {"深圳", "101280601", "22.54353", "114.05794", "深圳", "广东省", "cn"},
            {"福田", "101280603", "22.52092", "114.05520", "深圳", "广东省", "cn"},
            {"杭州", "101210101", "30.24603", "120.21079", "杭州", "浙江省", "cn"},
            {"西湖", "101210113", "30.25932", "120.13020", "杭州", "浙江省", "cn"},
            {"宁波", "101210401", "29.85997", "121.62249", "宁波", "浙江省", "cn"},
            {"鄞州", "101210411", "29.81651", "121.54660", "宁波", "浙江省", "cn"},
            {"成都", "101270101", "30.57296", "104.06630", "成都", "四川省", "cn"},
            {"武侯", "101270117", "30.64167", "104.04324", "成都", "四川省", "cn"},
            {"南京", "101190101", "32.05957", "118.79668", "南京", "江苏省", "cn"},
            {"玄武", "101190110", "32.04850", "118.79776", "南京", "江苏省", "cn"},
            {"苏州", "101190401", "31.29976", "120.58529", "苏州", "江苏省", "cn"},
            {"姑苏", "101190413", "31.33565", "120.61737", "苏州", "江苏省", "cn"},
    };

    private QWeather() {
    }

    public interface OnResultGeoListener {
        void onError(Throwable e);

        void onSuccess(GeoBean geoBean);
    }

    /**
     * Cities of range whose name holds the keyword (a trailing 省, 市, 区 or 县 of the keyword left out),
     * then the places of a city so named, at most number (1 to 20, else 10) of them. The answer reaches
     * the listener on the main thread; no match is the API's code 404, an empty keyword its code 400.
     */
    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang,
                                        OnResultGeoListener listener) {
        // context and lang are never read. Names always come back in Chinese, and no request
        // leaves the device, so a network failure never reaches onError.
        Handler main = new Handler(Looper.getMainLooper());
        String keyword = location == null ? "" : location.trim();
        if (keyword.length() > 1 && "省市区县".indexOf(keyword.charAt(keyword.length() - 1)) >= 0) {
            keyword = keyword.substring(0, keyword.length() - 1);
        }
        if (keyword.isEmpty()) {
            main.post(() -> listener.onError(new RuntimeException("GeoBean{code='400'}")));
            return;
        }
        int count = number < 1 || number > 20 ? 10 : number;
        List<GeoBean.LocationBean> found = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (String[] row : CITIES) {
                boolean match = pass == 0 ? row[0].contains(keyword) : row[4].equals(keyword) && !row[0].contains(keyword);
                if (match && found.size() < count && (range == null || range.getCode().equals(row[6]))) {
                    found.add(new GeoBean.LocationBean(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
            }
        }
        if (found.isEmpty()) {
            main.post(() -> listener.onError(new RuntimeException("GeoBean{code='404'}")));
        } else {
            GeoBean geoBean = new GeoBean(found);
            main.post(() -> listener.onSuccess(geoBean));
        }
    }
}
