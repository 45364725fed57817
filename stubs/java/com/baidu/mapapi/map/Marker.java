// Stand-in for the Baidu map SDK's Marker: a point with an icon on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

	private LatLng position;
	private final BitmapDescriptor icon;
	private final int zIndex;
	private final boolean draggable;

	Marker(MarkerOptions options) {
		this.position = options.position;
		this.icon = options.icon;
		this.zIndex = options.zIndex;
		this.draggable = options.draggable;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public int getZIndex() {
		return zIndex;
	}

	public boolean isDraggable() {
		return draggable;
	}
}
