/*
 * Static helpers around the package manager and activity launching. They toggle whether this app's
 * MainActivity appears in the launcher, check whether a package is installed, open the main
 * weather app's activity and open a store page. The two store helpers share startStorePage and
 * differ only in URL prefix. Callers can therefore try the market scheme first and fall back to
 * the web URL when it returns false.
 */
package com.brivanix.weather.weatherproject.bean.uitls;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brivanix.weather.weatherproject.bean.Constant;
import com.brivanix.weather.weatherproject.bean.activity.MainActivity;

public class AndroidUtils {

    public static final String MARKET_URL = "market://details?id=";

    public static final String HTTP_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Enables the launcher entry (MainActivity).
     */
    public static void showAppLogo(Context context) {
        setLauncherState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    /**
     * Disables the launcher entry, so only the main weather app shows in the launcher.
     */
    public static void hideAppLogo(Context context) {
        setLauncherState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    /**
     * DONT_KILL_APP keeps the process running while the component state changes, so this can be
     * called from the running activity.
     */
    private static void setLauncherState(Context context, int state) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, MainActivity.class),
                state, PackageManager.DONT_KILL_APP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; flags 0 asks for no extra details.
     */
    public static boolean isExistAPP(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openMainWeatherApp(Context context) {
        Intent intent = new Intent();
        intent.setClassName(Constant.MAIN_WEATHER_APPLICATION_PACKAGE, Constant.MAIN_WEATHER_APPLICATION_ACTIVITY);
        // Needed when context is not an Activity, because starting an activity from outside an
        // activity's task requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the store page of packageName by its market URL; false when no activity takes it.
     */
    public static boolean startGooglePlayByMarketUrl(Context context, String packageName, String referrer) {
        return startStorePage(context, MARKET_URL, packageName, referrer);
    }

    public static boolean startGooglePlayByHttpUrl(Context context, String packageName, String referrer) {
        return startStorePage(context, HTTP_URL, packageName, referrer);
    }

    private static boolean startStorePage(Context context, String url, String packageName, String referrer) {
        // Builds prefix, package, then &referrer=utm_source%3D and the referrer. For package p and
        // referrer r the tail is details?id=p&referrer=utm_source%3Dr. %3D is the encoded '=', so
        // the store receives utm_source=r as one referrer value.
        Uri uri = Uri.parse(url + packageName + "&referrer=utm_source%3D" + referrer);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
