package com.brivevel.weather.bean;

import g.a_2;

import n2.d_2;

import r3.c_2;

/**
 * Every value here is a String, even temperature, aqi and humidity, so parse it before doing any
 * arithmetic.
 */
@a_2
public class RealtimeWeather {
    public String temperature;
    @c_2("weather_code")
    @d_2(name = "weather_code")
    public String weatherCode;
    @c_2("wind_direction")
    @d_2(name = "wind_direction")
    public String windDirection;
    @c_2("wind_power")
    @d_2(name = "wind_power")
    public String windPower;

    /**
     * The short key sd holds airHumidity, so search by sd.
     */
    @c_2("sd")
    @d_2(name = "sd")
    public String airHumidity;
    public String rain;
    public String aqi;
    public String weather;
    @c_2("weather_pic")
    @d_2(name = "weather_pic")
    public String weatherPic;
    @c_2("temperature_time")
    @d_2(name = "temperature_time")
    public String temperatureTime;

    public AqiDetail aqiDetail;
}
