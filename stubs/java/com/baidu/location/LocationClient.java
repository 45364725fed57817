// Stand-in for the Baidu location SDK's LocationClient. The position comes from system properties:
// meijia.location.lat and meijia.location.lng (degrees), meijia.location.city and
// meijia.location.address (given when the option asks for the address). Without lat and lng the fix
// reports an error type and no position.
// start() delivers a fix to the registered listeners on the main thread, and again every scan span
// (when at least 1000 ms) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	public static final String PROP_LAT = "meijia.location.lat";
	public static final String PROP_LNG = "meijia.location.lng";
	public static final String PROP_CITY = "meijia.location.city";
	public static final String PROP_ADDRESS = "meijia.location.address";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = currentLocation();
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
			if (started && option.getScanSpan() >= 1000) {
				mainHandler.postDelayed(this, option.getScanSpan());
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option == null ? new LocationClientOption() : option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void start() {
		if (!started) {
			started = true;
			mainHandler.post(deliver);
		}
	}

	public void stop() {
		started = false;
		mainHandler.removeCallbacks(deliver);
	}

	public boolean isStarted() {
		return started;
	}

	/** The fix the settings give now. */
	BDLocation currentLocation() {
		BDLocation location = new BDLocation();
		location.setCoorType(option.getCoorType());
		if (option.isNeedAddress()) {
			location.setCity(System.getProperty(PROP_CITY));
			location.setAddrStr(System.getProperty(PROP_ADDRESS));
		}
		Double lat = number(System.getProperty(PROP_LAT));
		Double lng = number(System.getProperty(PROP_LNG));
		if (lat == null || lng == null) {
			location.setLocType(BDLocation.TypeServerError);
			return location;
		}
		location.setLocType(BDLocation.TypeGpsLocation);
		location.setLatitude(lat);
		location.setLongitude(lng);
		return location;
	}

	private static Double number(String s) {
		if (s == null || s.trim().length() == 0) {
			return null;
		}
		try {
			return Double.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
