/*
 * Drives AIDLService end to end under Robolectric. setUp places one normal and one big widget, and
 * each test registers the main weather app's binder and, when needed, installs its package.
 * startFromWidget then runs the service from the start request the widgets queued. Assertions read
 * the RemoteViews applied to each placed widget through the shadow AppWidgetManager. Time zone and
 * locale are fixed so clock and weekday text is predictable, and the static helpers are reused by
 * StartApp.
 */
package com.brivanix.weather.weatherproject.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.bean.appwidgets.WeatherBigWidget;
import com.brivanix.weather.weatherproject.bean.appwidgets.WeatherNormalWidget;
import com.brivanix.weather.weatherproject.bean.service.AIDLService;
import com.brivanix.weather.weatherproject.service.MainWeatherManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Registering ShadowAwm replaces the default AppWidgetManager shadow for every test here, so
 * provider-wide updates reach the placed widgets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AIDLServiceTest.ShadowAwm.class)
public class AIDLServiceTest {
    /** 2026-01-01 07:00 UTC, a Thursday, in seconds. */
    static final int SUNRISE = 1767250800;

    /** Robolectric drops updateAppWidget(ComponentName, RemoteViews); this hands it to the placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowAwm extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds(provider) returns only widgets created for that provider class. An
            // update for WeatherBigWidget therefore leaves the normal widget alone, even though
            // the class extends WeatherNormalWidget.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Handed to the binder by reference as both the day and the hour list, so entries added after
     * start change what the service reads next.
     */
    private final List<WeatherDayBean> days = new ArrayList<>();
    private ShadowAppWidgetManager widgets;
    private int normalId, bigId;
    private ServiceController<AIDLService> service;

    /** The main weather app installed, its AIDL service serving the given weather. */
    static void installMainApp(Application app, List<WeatherDayBean> days) {
        PackageInfo mainApp = new PackageInfo();
        mainApp.packageName = Constant.MAIN_WEATHER_APPLICATION_PACKAGE;
        // Installing the package lets getPackageInfo find the main app; bindMainApp alone only
        // answers binds and leaves the package absent.
        shadowOf(app.getPackageManager()).installPackage(mainApp);
        bindMainApp(app, days);
    }

    static void bindMainApp(Application app, List<WeatherDayBean> days) {
        // Sunset is 10 hours after sunrise, so with the UTC default from setUp, sunrise 07:00
        // gives sunset 17:00.
        WeatherCurrentBean current = new WeatherCurrentBean("Oslo", "NO", "light rain", "10d", 21, 3.5, 80,
                SUNRISE, SUNRISE + 10 * 3600, 18, 24);
        // Any bindService to the main app's AIDL component now connects to this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(Constant.MAIN_WEATHER_APPLICATION_PACKAGE, Constant.MAIN_AIDL_SERVICE_CLASS_NAME),
                new MainWeatherManager("°C", current, days, days));
    }

    /** Runs the service as Android does when a placed widget's provider starts it. */
    static ServiceController<AIDLService> startFromWidget(Application app) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, AIDLService.class), started.getComponent());
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start.
        ServiceController<AIDLService> service = Robolectric.buildService(AIDLService.class, started).create().startCommand(0, 1);
        // Idling the main looper runs posted work, such as the service connection callback and
        // widget updates, before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Before
    public void setUp() {
        // Fixed so 07:00, 17:00 and weekday names like Thu do not depend on the machine running
        // the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider's onUpdate, which queues the AIDLService start that
        // startFromWidget later asserts and consumes.
        normalId = widgets.createWidget(WeatherNormalWidget.class, R.layout.weather_normal_widget);
        bigId = widgets.createWidget(WeatherBigWidget.class, R.layout.weather_big_widget);
    }

    @After
    public void tearDown() {
        // Null when a test never started the service or already destroyed it itself.
        if (service != null) {
            service.destroy();
        }
    }

    private View view(int widgetId, int id) {
        return widgets.getViewFor(widgetId).findViewById(id);
    }

    private String text(int widgetId, int id) {
        return ((TextView) view(widgetId, id)).getText().toString();
    }

    private void assertIcon(int widgetId, int id, int drawable) {
        // Compares only the pixel at (0,0) of the expected resource and of the shown bitmap, since
        // the widget's drawable is a new object and cannot be compared by identity.
        int expected = BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(0, 0);
        assertEquals(expected, ((BitmapDrawable) ((ImageView) view(widgetId, id)).getDrawable()).getBitmap().getPixel(0, 0));
    }

    private void start() {
        service = startFromWidget(app);
    }

    @Test
    public void connectFillsBothWidgetsAndAtMostFiveForecastDays() {
        // Six entries. A null, an empty icon code and an unknown code ('zz') probe edge cases, and
        // the sixth entry (25) must not appear.
        days.addAll(Arrays.asList(new WeatherDayBean("13n", 20, SUNRISE), null, new WeatherDayBean("", 22, SUNRISE + 2 * 86400),
                new WeatherDayBean("zz", 23, SUNRISE + 3 * 86400), new WeatherDayBean("04d", 24, SUNRISE + 4 * 86400),
                new WeatherDayBean("04d", 25, SUNRISE + 5 * 86400)));
        installMainApp(app, days);
        start();
        for (int widget : new int[]{normalId, bigId}) {
            assertEquals("Oslo,NO", text(widget, R.id.tv_city));
            assertEquals("21", text(widget, R.id.tv_temp));
            assertEquals("°C", text(widget, R.id.tv_temp_icon));
            assertEquals("light rain", text(widget, R.id.tv_description));
            assertIcon(widget, R.id.iv_icon, R.drawable.weather_icon_10d);
            assertEquals(View.GONE, view(widget, R.id.iv_no_data).getVisibility());
        }
        assertEquals("3.5m/s", text(normalId, R.id.tv_wind));
        assertEquals("80%", text(normalId, R.id.tv_humidity));
        assertEquals("07:00", text(normalId, R.id.sunrise));
        assertEquals("17:00", text(normalId, R.id.sunest));
        // Day 1 is the first entry: 20 with a degree sign, Thursday's short name and its 13n icon.
        // Day 2 is the null entry and shows empty text.
        assertEquals("20°", text(bigId, R.id.tv_day_temp1));
        assertEquals("Thu", text(bigId, R.id.tv_day_week1));
        assertIcon(bigId, R.id.iv_day_icon1, R.drawable.weather_icon_13n);
        assertEquals("", text(bigId, R.id.tv_day_temp2));
        // Day 3 lies two days after Thursday, hence Sat. It and day 4 carry the codes '' and 'zz',
        // and both expect the 01d icon.
        assertEquals("Sat", text(bigId, R.id.tv_day_week3));
        assertIcon(bigId, R.id.iv_day_icon3, R.drawable.weather_icon_01d);
        assertIcon(bigId, R.id.iv_day_icon4, R.drawable.weather_icon_01d);
        // Day 5 is the fifth entry (24), so the list is cut after five.
        assertEquals("24°", text(bigId, R.id.tv_day_temp5));
    }

    @Test
    public void timerBindsAndRefreshesClock() throws InterruptedException {
        // Not installed: onStartCommand does not bind, only the timer task can.
        bindMainApp(app, days);
        start();
        // Polls until time2 has text, up to 250 rounds of 20 ms (about 5 seconds). Each round
        // sleeps so real time passes and idles so posted updates apply.
        for (int i = 0; i < 250 && text(normalId, R.id.time2).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text(normalId, R.id.time2).matches("\\d\\d:\\d\\d"));
        assertTrue(text(normalId, R.id.time_month).matches("\\d\\d/\\d\\d"));
        assertTrue(text(bigId, R.id.time_minute).matches("\\d\\d"));
        // With Locale.US every full weekday name ends in "day", so this checks the format without
        // fixing the date.
        assertTrue(text(bigId, R.id.time_month_name).endsWith("day"));
    }

    @Test
    public void successBroadcastRefreshesAndFailBroadcastShowsNoData() {
        installMainApp(app, days);
        start();
        // Added after start. The binder sees it because it holds the same list, and the success
        // broadcast must make the service read the weather again.
        days.add(new WeatherDayBean("01n", 9, SUNRISE));
        app.sendBroadcast(new Intent(Constant.WEATHER_SUCCESS_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9°", text(bigId, R.id.tv_day_temp1));

        // The fail broadcast is expected to show the no-data image on the normal widget.
        app.sendBroadcast(new Intent(Constant.WEATHER_FAIL_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(normalId, R.id.iv_no_data).getVisibility());
    }

    @Test
    public void destroyUnregistersAndStartsItselfAgain() {
        installMainApp(app, days);
        start();
        // Clears the start made during setUp, so the next started service can only come from
        // destroy.
        shadowOf(app).clearStartedServices();
        service.destroy();
        // Set to null so tearDown does not destroy it a second time.
        service = null;
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Constant.WEATHER_SUCCESS_ACTION)).isEmpty());
        assertEquals(new ComponentName(app, AIDLService.class), shadowOf(app).getNextStartedService().getComponent());
    }
}
