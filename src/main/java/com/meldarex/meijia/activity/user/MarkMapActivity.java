/*
 * Lets the user pick a named location on a Baidu map and returns it to the caller. It reads the
 * community, city name and coordinates from the extras and marks nonzero coordinates. It starts a
 * location client that reports every 2 s. On the first fix it either offers to switch to the
 * located city or fills the search box. searchPoi searches a keyword in cityName and fills two
 * index-aligned lists plus the dropdown. Picking an entry moves the marker and the map, and save
 * returns community, city and coordinates with RESULT_OK.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.StringListAdapter;
import com.meldarex.meijia.manager.AnalyticsManager;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class MarkMapActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, BDLocationListener, OnGetGeoCoderResultListener,
		OnGetPoiSearchResultListener {

	private static final String LOG_TAG = MarkMapActivity.class.getSimpleName();
	/**
	 * Each key is used both to read the input extras and to write the result, so callers use the
	 * same constants both ways.
	 */
	public static final String EXTRA_LONGITUDE = "longtitude";
	public static final String EXTRA_LATITUDE = "latitude";
	public static final String EXTRA_COMMUNITY = "community";
	public static final String EXTRA_CITY_ID = "city_id";
	public static final String EXTRA_CITY_NAME = "city_name";

	private BaiduMap baiduMap = null;
	private MapView mapView;
	private double latitude;
	private double longitude;
	private GeoCoder geoCoder;
	private BitmapDescriptor markerIcon;
	private Marker marker;
	private View saveButton;
	private AutoCompleteTextView searchEdit;
	ImageView clearButton;
	private ProgressBar progressBar;
	private PoiSearch poiSearch;
	private StringListAdapter searchAdapter;

	/**
	 * Parallel to poiLatLngs: index i in both lists describes the same search result, and
	 * onItemClick relies on the dropdown position matching that index.
	 */
	private List<String> poiNames = new ArrayList<String>();
	private List<LatLng> poiLatLngs = new ArrayList<LatLng>();

	private LocationClient locationClient;
	/**
	 * Location updates repeat every 2 s, so this flag keeps the city check and dialog to the first
	 * fix only.
	 */
	private boolean firstLocate = true;
	CustomDialog changeCityDialog;

	private String communityName;
	String cityName;
	private List<Integer> cityIds;
	/**
	 * Matched by indexOf against the located city with "市" removed.
	 */
	private List<String> cityNames;

	/**
	 * The most recent device position; it never overwrites the chosen latitude and longitude.
	 */
	LatLng currentLatLng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_markmap);

		AnalyticsManager analytics = AnalyticsManager.getInstance(this);
		cityIds = analytics.getCityIds();
		cityNames = analytics.getCityNames();

		Intent intent = getIntent();
		communityName = intent.getStringExtra(EXTRA_COMMUNITY);
		cityName = intent.getStringExtra(EXTRA_CITY_NAME);
		// Coordinates arrive as doubles (the callers put doubles) and are returned as doubles by
		// returnResult, so callers must read the result with getDoubleExtra.
		String latitudeStr = String.valueOf(intent.getDoubleExtra(EXTRA_LATITUDE, 0));
		String longitudeStr = String.valueOf(intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
		try {
			// Zero is the "not given" default of getDoubleExtra.
			latitude = ViewUtils.toDouble(latitudeStr);
			longitude = ViewUtils.toDouble(longitudeStr);
			// A zero in either coordinate counts as no position, so (31.2, 0) shows no marker.
			if (latitude != 0 && longitude != 0) {
				showMarker(new LatLng(latitude, longitude));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		initViews();
	}

	private void initViews() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		saveButton = findViewById(R.id.save);
		saveButton.setOnClickListener(this);

		searchEdit = (AutoCompleteTextView) findViewById(R.id.searchkey);
		clearButton = (ImageView) findViewById(R.id.img_cancle);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.location_red);

		searchAdapter = new StringListAdapter(this);
		searchEdit.setAdapter(searchAdapter);
		searchEdit.setOnItemClickListener(this);
		searchEdit.addTextChangedListener(createSearchWatcher());
		clearButton.setOnClickListener(this);

		clearButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);

		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		// Draws the marker for the coordinates passed in, now that baiduMap is bound.
		if (latitude != 0 && longitude != 0) {
			showMarker(new LatLng(latitude, longitude));
		}
		baiduMap.setMyLocationEnabled(true);
		// NORMAL mode with direction shown and the default location icon.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));
		initLocation();
	}

	/**
	 * Removes any previous marker first, so at most one marker is on the map.
	 */
	private void showMarker(LatLng latLng) {
		if (marker != null) {
			marker.remove();
		}
		MarkerOptions markerOption = new MarkerOptions().position(latLng)
				.icon(markerIcon).zIndex(9).draggable(true);
		marker = (Marker) baiduMap.addOverlay(markerOption);
	}

	private TextWatcher createSearchWatcher() {
		return new SearchTextWatcher(this);
	}

	/**
	 * Never zooms out. If the current zoom is 14 and 16 is requested, it moves to 16. If the
	 * current zoom is 17, or already 16, it keeps the current zoom.
	 */
	final void moveMapTo(LatLng latLng, float zoomLevel, boolean animation) {
		MapStatus mapStatus = baiduMap.getMapStatus();

		// 不缩小当前地图的缩放级别
		if (!(mapStatus.zoom < zoomLevel))
			zoomLevel = mapStatus.zoom;

		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newLatLngZoom(latLng, zoomLevel);
		if (animation) {
			baiduMap.animateMapStatus(mapStatusUpdate);
		} else {
			baiduMap.setMapStatus(mapStatusUpdate);
		}
	}

	@Override
	public void onClick(View v) {
		// Read before every case, so the text typed in the box replaces any name chosen from the
		// dropdown.
		communityName = searchEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.img_cancle:
			searchEdit.setText("");
			break;
		case R.id.save:
			if (TextUtils.isEmpty(communityName)) {
				ToastUtils.showToast("未选择地点");
				return;
			}

			// With no coordinates picked, it falls back to the first search result, for example
			// when a name was typed but no entry was chosen.
			if (latitude == 0 && longitude == 0) {
				if (poiLatLngs == null || poiLatLngs.size() <= 0) {
					ToastUtils.showToast("未选择地点");
					return;
				}
				LatLng latLng = poiLatLngs.get(0);
				latitude = latLng.latitude;
				longitude = latLng.longitude;
				if (latitude == 0 && longitude == 0) {
					ToastUtils.showToast("未选择地点");
					return;
				}
			}
			returnResult();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The location layer and client are stopped before the map view is destroyed.
		baiduMap.setMyLocationEnabled(false);
		locationClient.stop();
		poiSearch.destroy();
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		// A null result or any error shows the toast; a success centres the map at zoom 12 without
		// animation, or keeps a closer zoom.
		if (geoCodeResult == null
				|| geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showToast("抱歉，未能找到结果");
			return;
		}
		LatLng latLng = geoCodeResult.getLocation();
		moveMapTo(latLng, 12, false);
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult revGeoCodeResult) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ViewUtils.hideSoftInput(this, searchEdit);
		// Indexes both parallel lists, which only holds while the adapter shows poiNames in the
		// same order.
		LatLng latLng = poiLatLngs.get(position);
		communityName = poiNames.get(position);
		latitude = latLng.latitude;
		longitude = latLng.longitude;
		showMarker(latLng);

		// Zoom 16 with animation, unless the map is already closer.
		moveMapTo(latLng, 16, true);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
		if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showToast("抱歉，未能找到结果");
		} else {
			ToastUtils.showToast(poiDetailResult.getName() + ": "
					+ poiDetailResult.getAddress());
		}
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// Re-enables save, which searchPoi disabled, before any early return.
		saveButton.setClickable(true);
		showSearchIdle();

		// On not-found the previous lists and dropdown are kept unchanged.
		if (poiResult == null
				|| poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			return;
		}
		if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
			List<PoiInfo> poi = poiResult.getAllPoi();
			if (poi != null && poi.size() > 0) {
				// Both lists are cleared together and refilled in one loop so their indexes stay
				// aligned.
				poiNames.clear();
				poiLatLngs.clear();
				for (int i = 0; i < poi.size(); i++) {
					String poiName = poi.get(i).name;
					Log.v(LOG_TAG, "poiName=" + poiName);
					LatLng poiLatLng = poi.get(i).location;
					poiNames.add(poiName);
					poiLatLngs.add(poiLatLng);
				}
				searchAdapter.updateItems(true, poiNames);
			}
		} else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// For suggested cities A and B the toast reads "在A,B,找到结果", with the comma kept after
			// the last city.
			String failedMessage = "在";
			List<CityInfo> cityInfos = poiResult.getSuggestCityList();
			for (CityInfo cityInfo : cityInfos) {
				failedMessage += cityInfo.city + ",";
			}
			failedMessage += "找到结果";
			ToastUtils.showToast(failedMessage);
		}
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// These locals shadow the fields, so a fix never changes the coordinates that save
		// returns.
		double latitude = bdLocation.getLatitude();
		double longitude = bdLocation.getLongitude();
		LatLng latLng = new LatLng(latitude, longitude);
		currentLatLng = latLng;

		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(bdLocation.getRadius())
				.direction(bdLocation.getDirection()).latitude(latitude)
				.longitude(longitude).build();
		baiduMap.setMyLocationData(locData);

		if (firstLocate) {
			firstLocate = false;
			// Closes the loading dialog opened by initLocation.
			LoadingDialog.dismiss();
			String city = bdLocation.getCity();
			if (city == null) {
				Log.e(LOG_TAG, "city == null");
				return;
			}

			// replace removes every "市", not only the suffix; for example, "上海市" becomes "上海".
			if (city.endsWith("市")) {
				city = city.replace("市", "");
			}
			// -1 when the located city is not in the configured list.
			int locatedCityId = cityNames.indexOf(city);
			// Either the city already matches or it is not supported; in both cases it only fills
			// the search box, which needs a non-null communityName.
			if (city.equals(cityName) || locatedCityId == -1) {
				fillSearchText();
				return;
			}
			// The select listener receives the located city's name; locatedCityId is only used for
			// the dialog title's caller check above.
			showChangeCityDialog(city, locatedCityId);
		}
	}

	/**
	 * Coordinates are put as doubles under the same keys used for input.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_COMMUNITY, communityName);
		intent.putExtra(EXTRA_CITY_NAME, cityName);
		intent.putExtra(EXTRA_LONGITUDE, longitude);
		intent.putExtra(EXTRA_LATITUDE, latitude);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * The parameter named cityName is passed as the search keyword, while the field this.cityName
	 * picks the city.
	 */
	void searchPoi(String cityName) {
		showSearchLoading();
		// Save stays disabled until onGetPoiResult runs, so it cannot fire while results are
		// pending.
		saveButton.setClickable(false);
		poiSearch.searchInCity(new PoiCitySearchOption().city(this.cityName)
				.keyword(cityName));
	}

	final void fillSearchText() {
		searchEdit.setText(this.communityName);
		searchEdit.setSelection(this.communityName.length());
	}

	private void showChangeCityDialog(String curCityName, int locatedCityId) {
		View view = getLayoutInflater().inflate(R.layout.my_dialog_changelocation,
				null);
		TextView tvTitle = (TextView) view.findViewById(R.id.title);
		tvTitle.setText("系统定位您现在在" + curCityName + ",是否切换到" + curCityName
				+ "?");
		view.findViewById(R.id.btn_dialogConfir).setOnClickListener(
				new MarkMapCitySelectListener(this, curCityName));
		view.findViewById(R.id.btn_dialogCancel).setOnClickListener(
				new MarkMapDismissClickListener(this));

		// Kept in a package-visible field.
		changeCityDialog = new CustomDialog(this, R.style.MyDialog, view);
		changeCityDialog.setContentView(view);
		changeCityDialog.show();
	}

	/**
	 * Swaps the spinner back to the clear button; showSearchLoading does the reverse.
	 */
	public void showSearchIdle() {
		clearButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public void showSearchLoading() {
		clearButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		LoadingDialog.show(this);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		// Fixes are reported in bd09ll coordinates, which match the map's LatLng.
		option.setCoorType("bd09ll");
		// 2000 ms between location updates.
		option.setScanSpan(2 * 1000); // 2s
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The MapView has to follow the activity's resume and pause, as the Baidu map SDK
		// requires.
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

}
