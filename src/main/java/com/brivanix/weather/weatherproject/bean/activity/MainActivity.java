/*
 * Entry screen shown only when the main weather app is not installed; when it is, onCreate opens
 * that app and finishes instead. Otherwise the screen shows an HTML description with an inline
 * drawable and a two-column grid of widget previews built from a list filled in the constructor. A
 * header image opens the main app's store page, and a menu item shows recommendations and logs an
 * analytics event.
 */
package com.brivanix.weather.weatherproject.bean.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.bean.Constant;
import com.brivanix.weather.weatherproject.bean.R;
import com.brivanix.weather.weatherproject.bean.adapter.RecyAdapter;
import com.brivanix.weather.weatherproject.bean.entity.WidgetEntity;
import com.brivanix.weather.weatherproject.bean.recommend.AsyncDownloadService;
import com.brivanix.weather.weatherproject.bean.uitls.Analytics;
import com.brivanix.weather.weatherproject.bean.uitls.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Category and action strings sent with the analytics event when the recommend menu item is
     * chosen.
     */
    public static final String CATEGORY = "首页";
    public static final String ACTION = "点击";
    private TextView mTvWeather;
    private ImageView mImageView;
    private RecyAdapter mRecyAdapter;
    private List<WidgetEntity> mEntities = new ArrayList<>();
    private RecyclerView mRecyclerView;

    /**
     * The list is filled at construction, before onCreate, so it is complete when initData hands
     * it to the adapter; each entry pairs a widget identifier string with its preview drawable.
     */
    public MainActivity() {
        mEntities.add(new WidgetEntity("com.brivanix.weather.widget.weatherwidget2",R.drawable.ic_widget_2));
        mEntities.add(new WidgetEntity("com.brivanix.weather.widget.weatherwidget3",R.drawable.ic_widget_3));
        mEntities.add(new WidgetEntity("com.brivanix.weather.widget.weatherwidget4",R.drawable.ic_widget_4));
        mEntities.add(new WidgetEntity("com.brivanix.weather.widget.weatherwidget5",R.drawable.ic_widget_5));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidUtils.showAppLogo(this);
        //if MainWeatherApp installed,jump to MainWeatherApp
        if(AndroidUtils.isExistAPP(this, Constant.MAIN_WEATHER_APPLICATION_PACKAGE)){
            AndroidUtils.openMainWeatherApp(this);
            AndroidUtils.hideAppLogo(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        initView();
        initData();
    }

    /**
     * Produces the description text followed by an img tag whose src is the decimal drawable
     * resource id; the image getter parses that number back into a resource.
     */
    private String descString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.main_weather_text));
        // drawable resource id, resolved by the image getter
        sb.append("<img src='");
        sb.append(R.drawable.ic_main_weather);
        sb.append("'/>");
        return sb.toString();
    }

    private void initData() {
        mTvWeather.setText(Html.fromHtml(descString(),getImageGetterInstance(),null));
        mImageView.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false));
        mRecyAdapter = new RecyAdapter(mEntities,this);
        mRecyclerView.setAdapter(mRecyAdapter);
        mRecyAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mTvWeather = findViewById(R.id.tv_weather);
        mImageView = findViewById(R.id.iv_image);
        mRecyclerView = findViewById(R.id.rv);
    }

    /**
     * Accepts only sources that are decimal resource ids like those written by descString; any
     * other src makes Integer.parseInt throw NumberFormatException.
     */
    public Html.ImageGetter getImageGetterInstance(){
        return new Html.ImageGetter(){

            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = getResources().getDrawable(Integer.parseInt(source));
                // A drawable's bounds start empty, so without setting them to the intrinsic size
                // the inline image would take up no space in the text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                return drawable;
            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_image:
                // Tries the market URL first and falls back to the web URL only when that helper
                // reports failure by returning false.
                if(!AndroidUtils.startGooglePlayByMarketUrl(this, Constant.MAIN_WEATHER_APPLICATION_PACKAGE,Constant.WEATHER_WIDGET_NAME)) {
                    AndroidUtils.startGooglePlayByHttpUrl(this, Constant.MAIN_WEATHER_APPLICATION_PACKAGE,Constant.WEATHER_WIDGET_NAME);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main_activity,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case R.id.recommend:
                AsyncDownloadService.display(this);
                Analytics.getInstance(this)._sendEvent(CATEGORY,ACTION,"礼物");
                break;
        }
        // Returns false even after handling the recommend item, so the framework treats the
        // selection as not consumed.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
