/*
 * Shows the located city name with every 市 removed, so 上海市 becomes 上海. When the location gives a
 * null or empty city, it shows a failure text instead.
 */
package com.meldarex.meijia.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位回调
 */
class SiteLocationListener implements BDLocationListener {

    final SiteActivity activity;

    SiteLocationListener(SiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String cityName = location.getCity();

        if (cityName != null && !"".equals(cityName)) {
            activity.locationText.setText(cityName.replace("市", ""));
        } else {
            activity.locationText.setText("定位失败");
        }
    }
}
