/*
 * Wraps a Baidu LocationClient that reports the current city. Construction builds the client with
 * a LocationReceiver, and startLocation and stopLocation drive it. The receiver forwards each
 * result to the callback set through setCallback.
 */
package com.meldarex.meijia.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位工具类
 */
public class LocationHelper {
    private LocationClient locationClient;
    private Context context;
    /**
     * Read by LocationReceiver on every result, so it must be set before startLocation.
     */
    LocationCallback callback;

    public LocationHelper(Context context) {
        this.context = context;
        initClient();
    }

    public void initClient() {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new LocationReceiver(this));
        LocationClientOption option = new LocationClientOption();
        // Requests bd09ll coordinates and address details, which the city name comes from.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * 定位回调接口
     */
    public interface LocationCallback {
        void onCityReceived(String city);
    }
}
