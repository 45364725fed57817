// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	LatLng location;
	String address;

	public LatLng getLocation() {
		return location;
	}

	public String getAddress() {
		return address;
	}
}
