package com.brivanix.weather.weatherproject.bean.appwidgets;

/**
 * The big home-screen widget, with the forecast days; it starts AIDLService as the normal one does.
 */
public class WeatherBigWidget extends WeatherNormalWidget {
}
