// Stand-in for the app-recommend ad service, which is not part of this project: it only shows a
// short Toast where the real service shows its recommended apps. No network.
package com.brivanix.weather.weatherproject.bean.recommend;

import android.content.Context;
import android.widget.Toast;

public class AsyncDownloadService {

    public static void display(Context context) {
        Toast.makeText(context, "Recommended apps", Toast.LENGTH_SHORT).show();
    }
}
