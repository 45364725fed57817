// Stand-in for the Baidu map SDK's BaiduMap: the map state behind a MapView (status, markers kept
// in a list, the own-position layer). Nothing is fetched; the MapView draws it plainly.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private final MapView view;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus status = new MapStatus(null, 12f);
	private boolean myLocationEnabled;
	private MyLocationConfiguration myLocationConfiguration;
	private MyLocationData myLocationData;

	BaiduMap(MapView view) {
		this.view = view;
	}

	/** Adds a marker; the result is the Marker. */
	public Overlay addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		marker.map = this;
		overlays.add(marker);
		changed();
		return marker;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		changed();
	}

	/** The markers on the map, in the order added. */
	public List<Marker> getMarkers() {
		List<Marker> list = new ArrayList<Marker>();
		for (Overlay o : overlays) {
			if (o instanceof Marker) {
				list.add((Marker) o);
			}
		}
		return list;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		LatLng target = update.target != null ? update.target : status.target;
		status = new MapStatus(target, update.zoom);
		changed();
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
		changed();
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		this.myLocationConfiguration = configuration;
	}

	public MyLocationConfiguration getMyLocationConfigeration() {
		return myLocationConfiguration;
	}

	public void setMyLocationData(MyLocationData data) {
		this.myLocationData = data;
		changed();
	}

	public MyLocationData getLocationData() {
		return myLocationData;
	}

	private void changed() {
		if (view != null) {
			view.postInvalidate();
		}
	}
}
