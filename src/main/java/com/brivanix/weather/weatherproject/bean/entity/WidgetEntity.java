package com.brivanix.weather.weatherproject.bean.entity;

/**
 * One preview in the launcher screen's grid: another widget app's package and its preview image.
 */
public class WidgetEntity {
    private String packageName;
    private int imageId;

    public WidgetEntity(String packageName, int imageId) {
        this.packageName = packageName;
        this.imageId = imageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getImageId() {
        return imageId;
    }
}
