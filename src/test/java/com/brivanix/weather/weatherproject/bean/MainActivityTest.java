/*
 * Checks MainActivity's two launch paths, its store links and its menu under Robolectric. Without
 * the main weather app installed, the activity shows its text with an inline image and a
 * two-column grid of four previews. With that app installed, it opens the app, disables its own
 * launcher entry and finishes. Store tests register an activity per URL scheme, so with activity
 * checking on only those schemes resolve and the market-then-web fallback can be observed. launch
 * is reused by StartApp.
 */
package com.brivanix.weather.weatherproject.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.bean.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The doubled %% is String.format's escape for %, so formatting yields the literal %3D that
     * AndroidUtils puts in the URL.
     */
    private static final String STORE_QUERY = "details?id=%s&referrer=utm_source%%3D" + Constant.WEATHER_WIDGET_NAME;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName launcher = new ComponentName(app, MainActivity.class);

    /**
     * setup() runs the activity through create, start and resume, so every launch-time choice has
     * happened when it returns.
     */
    static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Gives one package-manager activity a VIEW filter for a single scheme, so a VIEW intent with
     * that scheme resolves to it.
     */
    private void addStoreApp(String scheme) {
        ComponentName store = new ComponentName("store", "store.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    private String nextStartedUrl() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void launchWithoutMainAppShowsTextImageAndFourPreviewsInTwoColumns() {
        MainActivity activity = launch();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tv_weather)).getText();
        assertTrue(text.toString().startsWith(activity.getString(R.string.main_weather_text).trim()));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(String.valueOf(R.drawable.ic_main_weather), images[0].getSource());
        // A positive width shows the image drawable was given bounds; without them the span would
        // draw nothing.
        assertTrue(images[0].getDrawable().getBounds().width() > 0);
        RecyclerView grid = activity.findViewById(R.id.rv);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launchWithMainAppOpensItHidesLauncherEntryAndFinishes() {
        PackageInfo mainApp = new PackageInfo();
        mainApp.packageName = Constant.MAIN_WEATHER_APPLICATION_PACKAGE;
        // Only the installed package changes the launch path; no binder is needed here.
        shadowOf(app.getPackageManager()).installPackage(mainApp);
        MainActivity activity = launch();
        assertEquals(new ComponentName(Constant.MAIN_WEATHER_APPLICATION_PACKAGE, Constant.MAIN_WEATHER_APPLICATION_ACTIVITY),
                shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnImageOpensMarketUrlAndHttpUrlOnlyWhenNoAppTakesIt() {
        // With checking on, startActivity throws ActivityNotFoundException when nothing resolves
        // the intent, which is what drives the fallback.
        shadowOf(app).checkActivities(true);
        addStoreApp("https");
        MainActivity activity = launch();
        activity.findViewById(R.id.iv_image).performClick();
        // Only https resolves, so the market attempt fails and the web URL is the first started
        // activity.
        assertEquals("https://play.google.com/store/apps/" + String.format(STORE_QUERY, Constant.MAIN_WEATHER_APPLICATION_PACKAGE), nextStartedUrl());

        addStoreApp("market");
        activity.findViewById(R.id.iv_image).performClick();
        // Once market resolves it is used and no web URL follows, so nothing else is queued.
        assertEquals("market://" + String.format(STORE_QUERY, Constant.MAIN_WEATHER_APPLICATION_PACKAGE), nextStartedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tapOnPreviewOpensStorePageOfItsPackage() {
        // Activity checking is off here, so the market start succeeds with no handler and is the
        // URL recorded.
        RecyclerView grid = launch().findViewById(R.id.rv);
        // Position 1 is the second entry of the preview list.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("market://" + String.format(STORE_QUERY, "com.brivanix.weather.widget.weatherwidget3"), nextStartedUrl());
    }

    @Test
    public void recommendItemShowsRecommendServiceAndSendsEvent() {
        // The expected toast and the log line under the Analytics tag are what the recommend and
        // analytics stubs produce. The analytics stub joins category, action and label with
        // slashes.
        shadowOf(launch()).clickMenuItem(R.id.recommend);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertEquals("首页/点击/礼物", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }
}
