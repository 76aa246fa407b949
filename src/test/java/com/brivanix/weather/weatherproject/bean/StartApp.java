/*
 * Runs the app once in Robolectric and prints what it shows instead of asserting. It launches
 * MainActivity before installing the main weather app, because an installed app would make the
 * activity open that app and finish. It then installs the app with two forecast days, places both
 * widgets and starts the service their updates request. Finally it prints every text in each
 * widget.
 */
package com.brivanix.weather.weatherproject.bean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.bean.activity.MainActivity;
import com.brivanix.weather.weatherproject.bean.appwidgets.WeatherBigWidget;
import com.brivanix.weather.weatherproject.bean.appwidgets.WeatherNormalWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

/**
 * Starts the app in Robolectric, its host here: the launcher screen, then both widgets fed by the
 * main weather app's stand-in. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AIDLServiceTest.ShadowAwm.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = MainActivityTest.launch();
        System.out.println("Screen: " + ((TextView) activity.findViewById(R.id.tv_weather)).getText());
        System.out.println("Widget previews: " + ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());

        Application app = RuntimeEnvironment.getApplication();
        // Two entries a day apart, so the big widget's first two forecast slots should be filled.
        AIDLServiceTest.installMainApp(app, Arrays.asList(new WeatherDayBean("01d", 22, AIDLServiceTest.SUNRISE),
                new WeatherDayBean("09d", 17, AIDLServiceTest.SUNRISE + 86400)));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int normalId = widgets.createWidget(WeatherNormalWidget.class, R.layout.weather_normal_widget);
        int bigId = widgets.createWidget(WeatherBigWidget.class, R.layout.weather_big_widget);
        // The returned controller is dropped, so the service is never destroyed and the test ends
        // with it running.
        AIDLServiceTest.startFromWidget(app);
        System.out.println("Normal widget:" + texts(widgets.getViewFor(normalId)));
        System.out.println("Big widget:" + texts(widgets.getViewFor(bigId)));
    }

    /**
     * Walks the tree depth-first. A TextView gives a space and its text, a ViewGroup concatenates
     * its children in order, and any other view gives an empty string. For example, a layout
     * holding TextViews "Oslo" and "21" gives " Oslo 21".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        StringBuilder sb = new StringBuilder();
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups, so the casts run only on ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
