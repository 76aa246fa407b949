/*
 * Binds a list of WidgetEntity objects to a RecyclerView, with one ImageView per entry showing its
 * image resource. Tapping an image first tries to open the store page through the market URL. Only
 * if no activity handles that does it fall back to the web URL, and both carry the widget's
 * referrer name. The adapter keeps the given list and context by reference and reads the list on
 * every count and bind.
 */
package com.brivanix.weather.weatherproject.bean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivanix.weather.weatherproject.bean.Constant;
import com.brivanix.weather.weatherproject.bean.R;
import com.brivanix.weather.weatherproject.bean.entity.WidgetEntity;
import com.brivanix.weather.weatherproject.bean.uitls.AndroidUtils;

import java.util.List;

/**
 * Shows the widget previews; a tap opens the store page of that entry's package.
 */
public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.ViewHolder> {
    private List<WidgetEntity> mEntities;
    private Context mContext;

    public RecyAdapter(List<WidgetEntity> entities, Context context) {
        mEntities = entities;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the layout's params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_widget, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WidgetEntity entity = mEntities.get(position);
        holder.mImageView.setImageResource(entity.getImageId());
        // Set on every bind because holders are recycled. The new listener replaces the old one,
        // so a reused view opens the package of its current entry.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AndroidUtils.startGooglePlayByMarketUrl(mContext, entity.getPackageName(), Constant.WEATHER_WIDGET_NAME)) {
                    // The web URL's result is not checked, so if it also finds no activity the tap
                    // does nothing.
                    AndroidUtils.startGooglePlayByHttpUrl(mContext, entity.getPackageName(), Constant.WEATHER_WIDGET_NAME);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_widget);
        }
    }
}
