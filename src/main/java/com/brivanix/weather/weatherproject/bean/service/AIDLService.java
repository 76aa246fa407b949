/*
 * Background service that keeps the normal and big weather widgets filled from the main weather
 * app's AIDL interface. onStartCommand starts a five-second timer, then starts and binds the
 * remote service. Once connected, updateWidgetWeatherMessage pulls current and daily weather and
 * pushes RemoteViews to both widget providers; when no interface is held, it retries the bind
 * instead. A receiver registered in onCreate triggers an update on success and shows the no-data
 * image on failure. The binding flag and proxy are shared by the main thread and the timer
 * threads, and onDestroy releases resources and then starts the service again.
 */
package com.brivanix.weather.weatherproject.bean.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.brivanix.weather.weatherproject.bean.AIDLWeatherManager;
import com.brivanix.weather.weatherproject.bean.Constant;
import com.brivanix.weather.weatherproject.bean.R;
import com.brivanix.weather.weatherproject.bean.WeatherCurrentBean;
import com.brivanix.weather.weatherproject.bean.WeatherDayBean;
import com.brivanix.weather.weatherproject.bean.appwidgets.WeatherBigWidget;
import com.brivanix.weather.weatherproject.bean.appwidgets.WeatherNormalWidget;
import com.brivanix.weather.weatherproject.bean.uitls.AndroidUtils;
import com.brivanix.weather.weatherproject.bean.uitls.TimeUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AIDLService extends Service {

    private Timer mWidgetTimerHour;
    /**
     * Gate for both timer tasks: their ticks do nothing until onStartCommand sets this to true.
     */
    boolean mIsRun;
    boolean mIsRefresh;
    private Timer mWidgetTimerSecond;
    /**
     * True between onServiceConnected and onServiceDisconnected; it is also cleared when an update
     * finds no usable proxy, and onDestroy checks it to decide whether to unbind.
     */
    boolean mBound = false;
    AIDLWeatherManager mWeatherManager = null;
    AppWidgetManager mAppWidgetManager;
    /**
     * One decoded bitmap per weather icon code, with a day (d) and a night (n) variant for each of
     * nine codes; they are decoded in initBitmap, looked up by getBitmapByIcon, and recycled and
     * nulled in recycleBitmap.
     */
    private Bitmap mWeatherIcon01dBitmap, mWeatherIcon01nBitmap, mWeatherIcon02dBitmap, mWeatherIcon02nBitmap,
            mWeatherIcon03dBitmap, mWeatherIcon03nBitmap, mWeatherIcon04dBitmap, mWeatherIcon04nBitmap,
            mWeatherIcon09dBitmap, mWeatherIcon09nBitmap, mWeatherIcon10dBitmap, mWeatherIcon10nBitmap,
            mWeatherIcon11dBitmap, mWeatherIcon11nBitmap, mWeatherIcon13dBitmap, mWeatherIcon13nBitmap,
            mWeatherIcon50dBitmap, mWeatherIcon50nBitmap;


    public AIDLService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bitmaps are decoded before the receiver is registered, so a success broadcast that
        // arrives right away already has icons to look up.
        initBitmap();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.WEATHER_SUCCESS_ACTION);
        intentFilter.addAction(Constant.CLICK_REFRESH);
        intentFilter.addAction(Constant.WEATHER_FAIL_ACTION);
        registerReceiver(mReceiver,intentFilter);
    }

    /**
     * On connect the proxy is stored and the widgets are refreshed at once instead of waiting for
     * the next timer tick. On disconnect only mBound is cleared, so the stale proxy stays; updates
     * require both mBound and a proxy, so it is not used until a new connection replaces it.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iService) {
            mBound = true;
            mWeatherManager = AIDLWeatherManager.Stub.asInterface(iService);
            updateWidgetWeatherMessage();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };

    /**
     * Binds by explicit component with flags 0; without BIND_AUTO_CREATE the connection is
     * delivered only while the remote service is running, which is why onStartCommand starts it
     * first. The bind goes through the application context, and onDestroy unbinds through that
     * same context.
     */
    private void attemptToBindService() {
        Intent intent = new Intent();
        intent.setAction(Constant.MAIN_AIDL_SERVICE_ACTION);
        intent.setComponent(new ComponentName(Constant.MAIN_WEATHER_APPLICATION_PACKAGE, Constant.MAIN_AIDL_SERVICE_CLASS_NAME));
        getApplicationContext().bindService(intent, mServiceConnection, 0);
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is nulled and the next start creates a
     * new Timer; when no timer exists, this does nothing.
     */
    private void cancelWidgetTimerHour() {
        if (mWidgetTimerHour != null) {
            mWidgetTimerHour.cancel();
            mWidgetTimerHour = null;
        }
    }

    private void cancelWidgetTimerSecond() {
        if (mWidgetTimerSecond != null) {
            mWidgetTimerSecond.cancel();
            mWidgetTimerSecond = null;
        }
    }

    /**
     * Maps an icon code to its bitmap and falls back to the 01d bitmap for null, empty or unknown
     * codes: "10n" returns the 10n night bitmap, while "07x" returns the 01d one. After
     * recycleBitmap has run, every field is null, so the result is null.
     */
    private Bitmap getBitmapByIcon(String iconName) {
        Bitmap icon = mWeatherIcon01dBitmap;
        if (iconName == null || iconName.length() == 0) {
            return icon;
        }
        if (iconName.equals("01d")) {
            icon = mWeatherIcon01dBitmap;

        } else if (iconName.equals("01n")) {
            icon = mWeatherIcon01nBitmap;

        } else if (iconName.equals("02d")) {
            icon = mWeatherIcon02dBitmap;

        } else if (iconName.equals("02n")) {
            icon = mWeatherIcon02nBitmap;

        } else if (iconName.equals("03d")) {
            icon = mWeatherIcon03dBitmap;

        } else if (iconName.equals("03n")) {
            icon = mWeatherIcon03nBitmap;

        } else if (iconName.equals("04d")) {
            icon = mWeatherIcon04dBitmap;

        } else if (iconName.equals("04n")) {
            icon = mWeatherIcon04nBitmap;

        } else if (iconName.equals("09d")) {
            icon = mWeatherIcon09dBitmap;

        } else if (iconName.equals("09n")) {
            icon = mWeatherIcon09nBitmap;

        } else if (iconName.equals("10d")) {
            icon = mWeatherIcon10dBitmap;

        } else if (iconName.equals("10n")) {
            icon = mWeatherIcon10nBitmap;

        } else if (iconName.equals("11d")) {
            icon = mWeatherIcon11dBitmap;

        } else if (iconName.equals("11n")) {
            icon = mWeatherIcon11nBitmap;

        } else if (iconName.equals("13d")) {
            icon = mWeatherIcon13dBitmap;

        } else if (iconName.equals("13n")) {
            icon = mWeatherIcon13nBitmap;

        } else if (iconName.equals("50d")) {
            icon = mWeatherIcon50dBitmap;

        } else if (iconName.equals("50n")) {
            icon = mWeatherIcon50nBitmap;
        }
        return icon;

    }

    private void initBitmap() {
        mWeatherIcon01dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_01d);
        mWeatherIcon01nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_01n);
        mWeatherIcon02dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_02d);
        mWeatherIcon02nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_02n);
        mWeatherIcon03dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_03d);
        mWeatherIcon03nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_03n);
        mWeatherIcon04dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_04d);
        mWeatherIcon04nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_04n);
        mWeatherIcon09dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_09d);
        mWeatherIcon09nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_09n);
        mWeatherIcon10dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_10d);
        mWeatherIcon10nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_10n);
        mWeatherIcon11dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_11d);
        mWeatherIcon11nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_11n);
        mWeatherIcon13dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_13d);
        mWeatherIcon13nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_13n);
        mWeatherIcon50dBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_50d);
        mWeatherIcon50nBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_icon_50n);

    }

    /**
     * Returns a new bitmap rotated by alpha degrees through a filtered rotation matrix; for angles
     * that are not multiples of 90 the result is larger than the source, sized to the rotated
     * bounds.
     */
    final Bitmap rotateBitmap(Bitmap origin, float alpha) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(alpha);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        return newBM;
    }

    /**
     * The first tick comes one second after scheduling and then every hour; each tick runs on the
     * timer's own thread and refreshes only when mIsRun is set. Any earlier hourly timer is
     * cancelled first so ticks do not stack.
     */
    final void startWidgetTimerHour() {
        cancelWidgetTimerHour();
        mWidgetTimerHour = new Timer();
        mWidgetTimerHour.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mIsRun) {
                    updateWidgetWeatherMessage();
                }
            }
        }, DateUtils.SECOND_IN_MILLIS, DateUtils.HOUR_IN_MILLIS);
    }

    /**
     * Runs at once and then every 5000 ms. Because onStartCommand calls this on every start, the
     * previous timer is cancelled first; otherwise each extra start would add another five-second
     * update loop.
     */
    private void startWidgetTimerSecond() {
        cancelWidgetTimerSecond();
        mWidgetTimerSecond = new Timer();
        mWidgetTimerSecond.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mIsRun) {
                    updateWidgetWeatherMessage();
                }
            }
        }, 0, 5000);

    }

    float  degree = 0f;
    final void updateWidgetWeatherMessage() {
        // Both the flag and the proxy are required; if either is missing, the else branch rebinds,
        // so while unbound each five-second tick retries the bind.
        if (mBound && mWeatherManager != null) {
            String tempIcon = null;
            WeatherCurrentBean currentBean = null;
            List<WeatherDayBean> dayBeanList = null;
            // The remote calls share one try: a RemoteException stops the remaining calls and
            // leaves their results null, yet the widgets are still rebuilt below with the time
            // fields and whatever was fetched.
            try {
                 tempIcon = mWeatherManager.getTempIcon();
                 currentBean = mWeatherManager.getWeatherCurrentBean();
                 dayBeanList = mWeatherManager.getWeatherDayBean();
                 mWeatherManager.getWeatherHourBean();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Empty defaults let the isEmpty checks below skip fields when no current data
            // arrived; since updateAppWidget replaces the whole view set, a skipped field shows
            // its layout default rather than its previous value.
            String city = "",country = "",description = "";
            Bitmap icon = null;
            String tem = "", windSpeed = "", humidity = "",
                    sunRiseMinute = "",
                    sunSetMinute = "", sunInfo = "", minAndMaxTemp = "";
            if (currentBean != null) {
                city = currentBean.getName();
                country = currentBean.getCountry();
                description = currentBean.getDescription();
                icon = getBitmapByIcon(currentBean.getIcon());
                tem = currentBean.getTemp() + "";
                // Units are appended unconditionally, so wind speed and humidity are non-empty
                // whenever currentBean is present: a speed of 3.5 becomes "3.5m/s" and a humidity
                // of 80 becomes "80%".
                windSpeed = currentBean.getSpeed() + "m/s";
                humidity = currentBean.getHumidity() + "%";
                // Sunrise and sunset are multiplied by 1000 to turn seconds into milliseconds for
                // TimeUtils; the long literal makes this long arithmetic, so a value like
                // 1,600,000,000 times 1000 does not overflow the int maximum of 2,147,483,647.
                sunInfo = TimeUtils.getHHmm(currentBean.getSunrise() * 1000l) + "/" + TimeUtils.getHHmm(currentBean.getSunset() * 1000l);
                sunRiseMinute = TimeUtils.getHHmm(currentBean.getSunrise() * 1000l);
                sunSetMinute = TimeUtils.getHHmm(currentBean.getSunset() * 1000l);
                // For a minimum of 12 and a maximum of 20 this gives "12°～20°".
                minAndMaxTemp = currentBean.getTemp_min()  + "°～" + currentBean.getTemp_max() + "°";
            }
            String cityName = "";
            // The comma is added if either part is present, so a city "Oslo" with an empty country
            // yields "Oslo,".
            if(!TextUtils.isEmpty(city) || !TextUtils.isEmpty(country)){
                cityName = city + "," + country;
            }
            mAppWidgetManager = AppWidgetManager.getInstance(this);
            RemoteViews normalWidgetViews = new RemoteViews(getPackageName(), R.layout.weather_normal_widget);
            RemoteViews bigWidgetViews = new RemoteViews(getPackageName(), R.layout.weather_big_widget);
            // One timestamp feeds every time field, so the hour, minute and date shown cannot
            // disagree across a minute boundary.
            long currentTimeMillis = System.currentTimeMillis();
            normalWidgetViews.setTextViewText(R.id.time2, TimeUtils.getHHmm(currentTimeMillis));
            normalWidgetViews.setTextViewText(R.id.time_month, TimeUtils.getMMdd(currentTimeMillis));
            normalWidgetViews.setTextViewText(R.id.time_month_name, TimeUtils.getWeekName());

            bigWidgetViews.setTextViewText(R.id.time_month, TimeUtils.getMMdd(currentTimeMillis));
            bigWidgetViews.setTextViewText(R.id.time_hour, TimeUtils.getHH(currentTimeMillis));
            bigWidgetViews.setTextViewText(R.id.time_minute, TimeUtils.getMM(currentTimeMillis));
            bigWidgetViews.setTextViewText(R.id.time_month_name, TimeUtils.getWeekName());
            // Fills at most five forecast slots, in the big widget only: a seven-day list fills
            // slots 0 to 4, and the break stops the loop before index 5 would overrun the id
            // arrays. A null entry is skipped and leaves that slot at its layout default.
            if (dayBeanList != null && dayBeanList.size() > 0) {
                // The three arrays are index-aligned; slot i uses iconId[i], tempId[i] and
                // dayWeekId[i].
                int[] iconId = {R.id.iv_day_icon1, R.id.iv_day_icon2, R.id.iv_day_icon3, R.id.iv_day_icon4, R.id.iv_day_icon5};
                int[] tempId = {R.id.tv_day_temp1, R.id.tv_day_temp2, R.id.tv_day_temp3, R.id.tv_day_temp4, R.id.tv_day_temp5};
                int[] dayWeekId = {R.id.tv_day_week1, R.id.tv_day_week2, R.id.tv_day_week3, R.id.tv_day_week4, R.id.tv_day_week5};
                for(int i = 0 ; i < dayBeanList.size(); i++) {
                    if (i > 4) {
                        break;
                    }
                    WeatherDayBean dayBean = dayBeanList.get(i);
                    if (dayBean == null) {
                        continue;
                    }
                    bigWidgetViews.setImageViewBitmap(iconId[i], getBitmapByIcon(dayBean.getIcon()));
                    bigWidgetViews.setTextViewText(tempId[i], dayBean.getDay() + getString(R.string.tem_icon));
                    bigWidgetViews.setTextViewText(dayWeekId[i], TimeUtils.UTCparseGetWeek(dayBean.getDt(), this, true));
                }
            }
            // The icon stays null when no current data arrived, or when the bitmaps have been
            // recycled, so the icon view is set only with a real bitmap.
            if (icon != null) {
                normalWidgetViews.setImageViewBitmap(R.id.iv_icon, icon);
                bigWidgetViews.setImageViewBitmap(R.id.iv_icon, icon);
            }
			 if (!TextUtils.isEmpty(tem)) {
                normalWidgetViews.setTextViewText(R.id.tv_temp, tem);
                bigWidgetViews.setTextViewText(R.id.tv_temp, tem);
            }
           if (!TextUtils.isEmpty(tempIcon)) {
                normalWidgetViews.setTextViewText(R.id.tv_temp_icon, tempIcon);
                bigWidgetViews.setTextViewText(R.id.tv_temp_icon, tempIcon);
            }
            if (!TextUtils.isEmpty(cityName)) {
                normalWidgetViews.setTextViewText(R.id.tv_city, cityName);
                bigWidgetViews.setTextViewText(R.id.tv_city, cityName);
            }
			
            if (!TextUtils.isEmpty(description)) {
                normalWidgetViews.setTextViewText(R.id.tv_description, description);
                bigWidgetViews.setTextViewText(R.id.tv_description, description);
            }
            // Wind, sunrise, sunset and humidity are written only to the normal widget's views;
            // the big widget gets none of them.
            if (!TextUtils.isEmpty(windSpeed)) {
                normalWidgetViews.setTextViewText(R.id.tv_wind, windSpeed);
            }
            if (!TextUtils.isEmpty(sunRiseMinute)) {
                normalWidgetViews.setTextViewText(R.id.sunrise, sunRiseMinute);
            }
            if (!TextUtils.isEmpty(sunSetMinute)) {
                normalWidgetViews.setTextViewText(R.id.sunest, sunSetMinute);
            }
            if (!TextUtils.isEmpty(humidity)) {
                normalWidgetViews.setTextViewText(R.id.tv_humidity, humidity);
            }

                // The no-data image is hidden on every update that reaches this branch, even when
                // all remote calls failed; only the fail broadcast makes it visible again.
                normalWidgetViews.setViewVisibility(R.id.iv_no_data ,View.GONE);
                bigWidgetViews.setViewVisibility(R.id.iv_no_data ,View.GONE);

            ComponentName normalWidgetName = new ComponentName(this, WeatherNormalWidget.class);
            ComponentName bigWidgetName = new ComponentName(this, WeatherBigWidget.class);
            mAppWidgetManager.updateAppWidget(normalWidgetName, normalWidgetViews);
            mAppWidgetManager.updateAppWidget(bigWidgetName, bigWidgetViews);

        } else {
            // Clears the flag in case only the proxy was missing, then requests a new binding; the
            // connection callback will run the update.
            mBound = false;
            attemptToBindService();
        }
    }

    /**
     * Runs on the main thread, apart from the timer threads that also call
     * updateWidgetWeatherMessage. A success action triggers a full update. A fail action pushes
     * views to the normal widget that carry only the no-data visibility change; because
     * updateAppWidget replaces the views, that widget's other fields fall back to their layout
     * defaults.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Constant.WEATHER_SUCCESS_ACTION)) {
                updateWidgetWeatherMessage();
            }else if(action.equalsIgnoreCase(Constant.WEATHER_FAIL_ACTION)){
                RemoteViews normalWidgetViews = new RemoteViews(context.getPackageName(), R.layout.weather_normal_widget);
                normalWidgetViews.setViewVisibility(R.id.iv_no_data,View.VISIBLE);
                AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherNormalWidget.class), normalWidgetViews);
            }
        }
    };

    /**
     * Each start sets mIsRun, restarts the five-second timer and explicitly starts the main app's
     * service so the flags-0 bind can connect. It then binds if not yet connected, or updates at
     * once if it is, but only when the main app is installed. START_STICKY asks the system to
     * recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mIsRun = true;
        startWidgetTimerSecond();
        Intent mainServiceIntent = new Intent();
        mainServiceIntent.setComponent(new ComponentName(Constant.MAIN_WEATHER_APPLICATION_PACKAGE, Constant.MAIN_AIDL_SERVICE_CLASS_NAME));
        startService(mainServiceIntent);
        if (AndroidUtils.isExistAPP(this, Constant.MAIN_WEATHER_APPLICATION_PACKAGE)) {
            if (!mBound) {
                attemptToBindService();
            } else {
                updateWidgetWeatherMessage();
            }
        }
        return START_STICKY;
    }

    /**
     * Releases the bitmaps, timers, receiver and binding, unbinding only when bound because
     * unbinding a connection that is not bound throws; it then starts this service again, so a
     * stop is followed by a fresh start.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleBitmap();
        cancelWidgetTimerSecond();
        cancelWidgetTimerHour();
        unregisterReceiver(mReceiver);
        if (mBound) {
            getApplicationContext().unbindService(mServiceConnection);
        }
        startService(new Intent(AIDLService.this,AIDLService.class));
    }

    /**
     * Returning null means no client can bind to this service; it works only as a started service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Recycles each decoded bitmap and then nulls the fields, so later lookups return null instead
     * of a recycled bitmap.
     */
    public void recycleBitmap() {
        if (mWeatherIcon01dBitmap != null) {
            mWeatherIcon01dBitmap.recycle();
        }
        if (mWeatherIcon01nBitmap != null) {
            mWeatherIcon01nBitmap.recycle();
        }
        if (mWeatherIcon02dBitmap != null) {
            mWeatherIcon02dBitmap.recycle();
        }
        if (mWeatherIcon02nBitmap != null) {
            mWeatherIcon02nBitmap.recycle();
        }
        if (mWeatherIcon03dBitmap != null) {
            mWeatherIcon03dBitmap.recycle();
        }
        if (mWeatherIcon03nBitmap != null) {
            mWeatherIcon03nBitmap.recycle();
        }
        if (mWeatherIcon04dBitmap != null) {
            mWeatherIcon04dBitmap.recycle();
        }
        if (mWeatherIcon04nBitmap != null) {
            mWeatherIcon04nBitmap.recycle();
        }
        if (mWeatherIcon09dBitmap != null) {
            mWeatherIcon09dBitmap.recycle();
        }
        if (mWeatherIcon09nBitmap != null) {
            mWeatherIcon09nBitmap.recycle();
        }
        if (mWeatherIcon10dBitmap != null) {
            mWeatherIcon10dBitmap.recycle();
        }
        if (mWeatherIcon10nBitmap != null) {
            mWeatherIcon10nBitmap.recycle();
        }
        if (mWeatherIcon11dBitmap != null) {
            mWeatherIcon11dBitmap.recycle();
        }
        if (mWeatherIcon11nBitmap != null) {
            mWeatherIcon11nBitmap.recycle();
        }
        if (mWeatherIcon13dBitmap != null) {
            mWeatherIcon13dBitmap.recycle();
        }
        if (mWeatherIcon13nBitmap != null) {
            mWeatherIcon13nBitmap.recycle();
        }
        if (mWeatherIcon50dBitmap != null) {
            mWeatherIcon50dBitmap.recycle();
        }
        if (mWeatherIcon50nBitmap != null) {
            mWeatherIcon50nBitmap.recycle();
        }
        mWeatherIcon01dBitmap = null;
        mWeatherIcon01nBitmap = null;
        mWeatherIcon02dBitmap = null;
        mWeatherIcon02nBitmap = null;
        mWeatherIcon03dBitmap = null;
        mWeatherIcon03nBitmap = null;
        mWeatherIcon04dBitmap = null;
        mWeatherIcon04nBitmap = null;
        mWeatherIcon09dBitmap = null;
        mWeatherIcon09nBitmap = null;
        mWeatherIcon10dBitmap = null;
        mWeatherIcon10nBitmap = null;
        mWeatherIcon11dBitmap = null;
        mWeatherIcon11nBitmap = null;
        mWeatherIcon13dBitmap = null;
        mWeatherIcon13nBitmap = null;
        mWeatherIcon50dBitmap = null;
        mWeatherIcon50nBitmap = null;
    }


}
