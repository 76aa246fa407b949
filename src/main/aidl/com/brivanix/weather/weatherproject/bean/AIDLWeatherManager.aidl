package com.brivanix.weather.weatherproject.bean;

import com.brivanix.weather.weatherproject.bean.WeatherCurrentBean;
import com.brivanix.weather.weatherproject.bean.WeatherDayBean;

// Served by the main weather app; AIDLService binds it and reads the weather for the widgets.
interface AIDLWeatherManager {
    String getTempIcon();
    WeatherCurrentBean getWeatherCurrentBean();
    List<WeatherDayBean> getWeatherDayBean();
    List<WeatherDayBean> getWeatherHourBean();
}
