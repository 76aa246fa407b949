/*
 * String constants shared by the activity and the widget service: the broadcast actions the
 * service listens for, and the package, action and class that identify the main weather app and
 * its service.
 */
package com.brivanix.weather.weatherproject.bean;

public class Constant {
    //get weather info success
    public static final String WEATHER_SUCCESS_ACTION = "weather_success_action";

    public static final String SEND_BROAD_CAST_TO_WEATHER = "send_broad_cast_to_weather";

    public static final String WEATHER_FAIL_ACTION = "weather_fail_action";

    public static final String CLICK_REFRESH = "click_refresh_3";

    public static final String WEATHER_WIDGET_NAME = "widget_round_bear";

    /**
     * Both the activity and the service check whether this package is installed before they hand
     * off to the main app or bind to it.
     */
    public static final String MAIN_WEATHER_APPLICATION_PACKAGE = "com.brivanix.weather.weatherproject3";

    public static final String MAIN_WEATHER_APPLICATION_ACTIVITY = "com.brivanix.weather.weatherproject.activity.MainActivity";

    public static final String MAIN_AIDL_SERVICE_ACTION = "com.weather3.aidl";

    /**
     * Paired with MAIN_WEATHER_APPLICATION_PACKAGE to form the ComponentName of the service to
     * start and bind.
     */
    public static final String MAIN_AIDL_SERVICE_CLASS_NAME = "com.brivanix.weather.weatherproject.service.AIDLService";

}
