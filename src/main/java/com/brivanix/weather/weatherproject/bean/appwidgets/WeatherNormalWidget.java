/*
 * Answers every widget update by starting AIDLService and draws nothing itself. WeatherBigWidget
 * inherits this, so an update of either widget size starts the same service.
 */
package com.brivanix.weather.weatherproject.bean.appwidgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.brivanix.weather.weatherproject.bean.service.AIDLService;

/**
 * Home-screen widget; AIDLService fills it with the main weather app's weather.
 */
public class WeatherNormalWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.startService(new Intent(context, AIDLService.class));
    }
}
