// Stand-in for the Baidu map SDK's PoiSearch: searches the local places (see LocalPlaces) whose
// name or address contains the keyword. Matches in the city asked for give NO_ERROR with the
// places; matches only in other cities give AMBIGUOUS_KEYWORD with those cities; none give
// RESULT_NOT_FOUND. The result reaches the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.LocalPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;
	private boolean destroyed;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** Starts the search; false when it can't (no keyword, or destroyed). */
	public boolean searchInCity(PoiCitySearchOption option) {
		if (destroyed || option == null || option.keyword == null || option.keyword.trim().length() == 0) {
			return false;
		}
		final PoiResult result = search(option.city, option.keyword.trim());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	static PoiResult search(String city, String keyword) {
		PoiResult result = new PoiResult();
		Map<String, CityInfo> others = new LinkedHashMap<String, CityInfo>();
		for (PoiInfo p : LocalPlaces.load()) {
			if (!LocalPlaces.contains(p.name, keyword) && !LocalPlaces.contains(p.address, keyword)) {
				continue;
			}
			if (LocalPlaces.sameCity(p.city, city)) {
				result.pois.add(p);
			} else if (p.city != null) {
				CityInfo info = others.get(p.city);
				if (info == null) {
					info = new CityInfo();
					info.city = p.city;
					others.put(p.city, info);
				}
				info.num++;
			}
		}
		if (!result.pois.isEmpty()) {
			result.error = SearchResult.ERRORNO.NO_ERROR;
		} else if (!others.isEmpty()) {
			result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
			result.suggestCities.addAll(others.values());
		} else {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		return result;
	}
}
