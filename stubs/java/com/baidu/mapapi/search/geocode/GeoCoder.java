// Stand-in for the Baidu map SDK's GeoCoder, answering from the local places (see LocalPlaces):
// geocode(city, address) finds the place in that city whose address or name contains the
// address; reverseGeoCode(point) finds the nearest place within 2 km. No match gives
// RESULT_NOT_FOUND. Results reach the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LocalPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

	private static final double MAX_REVERSE_METERS = 2000;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean geocode(String city, String address) {
		if (destroyed || address == null || address.trim().length() == 0) {
			return false;
		}
		final GeoCodeResult result = new GeoCodeResult();
		for (PoiInfo p : LocalPlaces.load()) {
			if (LocalPlaces.sameCity(p.city, city)
					&& (LocalPlaces.contains(p.address, address.trim()) || LocalPlaces.contains(p.name, address.trim()))) {
				result.error = SearchResult.ERRORNO.NO_ERROR;
				result.location = p.location;
				result.address = p.address;
				break;
			}
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public boolean reverseGeoCode(LatLng point) {
		if (destroyed || point == null) {
			return false;
		}
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		result.location = point;
		double best = MAX_REVERSE_METERS;
		for (PoiInfo p : LocalPlaces.load()) {
			double d = meters(point, p.location);
			if (d <= best) {
				best = d;
				result.error = SearchResult.ERRORNO.NO_ERROR;
				result.address = p.address;
			}
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	private static double meters(LatLng a, LatLng b) {
		double r = 6371000;
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
