package com.brivanix.weather.weatherproject.bean;

parcelable WeatherCurrentBean;
