/*
 * Carries one snapshot of current weather between processes as a Parcelable. The sender flattens
 * it with writeToParcel, and the receiver rebuilds it through CREATOR and the Parcel constructor.
 * It has no setters, so its eleven fields are set only at construction and read through getters.
 * The write order in writeToParcel and the read order in the Parcel constructor form a single wire
 * format, and sender and receiver must both follow it.
 */
package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Current weather as the main weather app sends it over AIDL; sunrise and sunset are seconds
 * since the epoch.
 */
public class WeatherCurrentBean implements Parcelable {
    private String name;
    private String country;
    private String description;
    private String icon;
    private int temp;
    private double speed;
    private int humidity;
    private int sunrise;
    private int sunset;
    private int temp_min;
    private int temp_max;

    public WeatherCurrentBean(String name, String country, String description, String icon, int temp,
                              double speed, int humidity, int sunrise, int sunset, int temp_min,
                              int temp_max) {
        this.name = name;
        this.country = country;
        this.description = description;
        this.icon = icon;
        this.temp = temp;
        this.speed = speed;
        this.humidity = humidity;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.temp_min = temp_min;
        this.temp_max = temp_max;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Java evaluates the arguments
     * left to right, so the fifth read (readInt) fills temp and the sixth (readDouble) fills
     * speed. Reordering either list, or a type mismatch such as readInt where a double was
     * written, silently shifts every later field.
     */
    protected WeatherCurrentBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                in.readDouble(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    /**
     * Android's unparceling looks up this field by name, so it must keep this name and stay public
     * static.
     */
    public static final Creator<WeatherCurrentBean> CREATOR = new Creator<WeatherCurrentBean>() {
        @Override
        public WeatherCurrentBean createFromParcel(Parcel in) {
            return new WeatherCurrentBean(in);
        }

        @Override
        public WeatherCurrentBean[] newArray(int size) {
            return new WeatherCurrentBean[size];
        }
    };

    /**
     * The flags argument is ignored and every field is written each time. The strings may be null,
     * because writeString accepts null and readString gives it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeInt(temp);
        dest.writeDouble(speed);
        dest.writeInt(humidity);
        dest.writeInt(sunrise);
        dest.writeInt(sunset);
        dest.writeInt(temp_min);
        dest.writeInt(temp_max);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getTemp() {
        return temp;
    }

    public double getSpeed() {
        return speed;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getSunrise() {
        return sunrise;
    }

    public int getSunset() {
        return sunset;
    }

    public int getTemp_min() {
        return temp_min;
    }

    public int getTemp_max() {
        return temp_max;
    }
}
