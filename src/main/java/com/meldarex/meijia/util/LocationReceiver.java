/*
 * Turns each location result into one callback call. A non-empty city has every "市" character
 * removed, e.g. "X市" becomes "X", and a null or empty city is reported as the text "定位失败".
 */
package com.meldarex.meijia.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Receives location results and passes the city name to the callback
 */
class LocationReceiver implements BDLocationListener {
    final LocationHelper owner;

    LocationReceiver(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        String cityName = bdLocation.getCity();
        //如果定位到城市
        if (cityName != null && !"".equals(cityName)) {
            cityName = cityName.replace("市", "");
            owner.callback.onCityReceived(cityName);
        }else{
            //如果定位失败
            owner.callback.onCityReceived("定位失败");
        }

    }
}
