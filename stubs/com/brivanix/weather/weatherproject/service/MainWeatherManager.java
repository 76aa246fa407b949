// Stand-in for the main weather app (package com.brivanix.weather.weatherproject3), a separate
// program: the binder its AIDL service returns, serving the weather it is given.
package com.brivanix.weather.weatherproject.service;

import com.brivanix.weather.weatherproject.bean.AIDLWeatherManager;
import com.brivanix.weather.weatherproject.bean.WeatherCurrentBean;
import com.brivanix.weather.weatherproject.bean.WeatherDayBean;

import java.util.List;

public class MainWeatherManager extends AIDLWeatherManager.Stub {
    private final String mTempIcon;
    private final WeatherCurrentBean mCurrentBean;
    private final List<WeatherDayBean> mDayBeans;
    private final List<WeatherDayBean> mHourBeans;

    public MainWeatherManager(String tempIcon, WeatherCurrentBean currentBean,
                              List<WeatherDayBean> dayBeans, List<WeatherDayBean> hourBeans) {
        mTempIcon = tempIcon;
        mCurrentBean = currentBean;
        mDayBeans = dayBeans;
        mHourBeans = hourBeans;
    }

    @Override
    public String getTempIcon() {
        return mTempIcon;
    }

    @Override
    public WeatherCurrentBean getWeatherCurrentBean() {
        return mCurrentBean;
    }

    @Override
    public List<WeatherDayBean> getWeatherDayBean() {
        return mDayBeans;
    }

    @Override
    public List<WeatherDayBean> getWeatherHourBean() {
        return mHourBeans;
    }
}
