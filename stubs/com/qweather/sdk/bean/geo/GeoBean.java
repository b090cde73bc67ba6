/*
 * Stand-in for the QWeather Android SDK (com.qweather.sdk, not served): the answer of a GeoAPI city lookup,
 * with the members the app reads. See com.qweather.sdk.view.QWeather.
 */
package com.qweather.sdk.bean.geo;

import java.util.List;

public class GeoBean {
    private final List<LocationBean> locationBean;

    public GeoBean(List<LocationBean> locationBean) {
        this.locationBean = locationBean;
    }

    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    /** One city: name, QWeather location id, latitude and longitude (decimal strings), city (adm2) and province (adm1). */
    public static class LocationBean {
        private final String name;
        private final String id;
        private final String lat;
        private final String lon;
        private final String adm2;
        private final String adm1;

        public LocationBean(String name, String id, String lat, String lon, String adm2, String adm1) {
            this.name = name;
            this.id = id;
            this.lat = lat;
            this.lon = lon;
            this.adm2 = adm2;
            this.adm1 = adm1;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getAdm2() {
            return adm2;
        }

        public String getAdm1() {
            return adm1;
        }
    }
}
