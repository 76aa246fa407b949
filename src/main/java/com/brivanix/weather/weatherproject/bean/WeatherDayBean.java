/*
 * Carries one forecast entry across processes as a Parcelable, built either directly or from a
 * parcel through CREATOR.
 */
package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One forecast day from the main weather app: its icon code, day temperature and time in UTC
 * seconds.
 */
public class WeatherDayBean implements Parcelable {
    private String icon;
    private int day;
    private long dt;

    public WeatherDayBean(String icon, int day, long dt) {
        this.icon = icon;
        this.day = day;
        this.dt = dt;
    }

    /**
     * Reads icon, day and dt in the order writeToParcel writes them. dt must use readLong to match
     * writeLong, since any mismatch in order or width misreads the bytes that follow.
     */
    protected WeatherDayBean(Parcel in) {
        this(in.readString(), in.readInt(), in.readLong());
    }

    public static final Creator<WeatherDayBean> CREATOR = new Creator<WeatherDayBean>() {
        @Override
        public WeatherDayBean createFromParcel(Parcel in) {
            return new WeatherDayBean(in);
        }

        @Override
        public WeatherDayBean[] newArray(int size) {
            return new WeatherDayBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeInt(day);
        dest.writeLong(dt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public int getDay() {
        return day;
    }

    public long getDt() {
        return dt;
    }
}
