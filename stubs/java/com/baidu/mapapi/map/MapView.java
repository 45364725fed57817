// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout holding a BaiduMap. It draws no
// tiles, only the markers and the own position as dots around the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		MapStatus status = map.getMapStatus();
		LatLng centre = status.target;
		// Pixels per degree doubles with each zoom level.
		float scale = (float) (256 * Math.pow(2, status.zoom) / 360.0);
		paint.setColor(Color.RED);
		for (Marker m : map.getMarkers()) {
			drawPoint(canvas, centre, m.getPosition(), scale, 12f);
		}
		MyLocationData me = map.getLocationData();
		if (map.isMyLocationEnabled() && me != null) {
			paint.setColor(Color.BLUE);
			drawPoint(canvas, centre, new LatLng(me.latitude, me.longitude), scale, 8f);
		}
	}

	private void drawPoint(Canvas canvas, LatLng centre, LatLng p, float scale, float radius) {
		if (p == null) {
			return;
		}
		float x = getWidth() / 2f;
		float y = getHeight() / 2f;
		if (centre != null) {
			x += (float) (p.longitude - centre.longitude) * scale;
			y -= (float) (p.latitude - centre.latitude) * scale;
		}
		canvas.drawCircle(x, y, radius, paint);
	}
}
