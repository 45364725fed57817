// Stand-in for the Baidu map SDK's PoiResult: the places found, or the cities that have matches.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

	List<PoiInfo> pois = new ArrayList<PoiInfo>();
	List<CityInfo> suggestCities = new ArrayList<CityInfo>();

	public List<PoiInfo> getAllPoi() {
		return pois;
	}

	public List<CityInfo> getSuggestCityList() {
		return suggestCities;
	}
}
