// Stand-in for the Baidu location SDK's BDLocation: one location fix (or a failed one, with an
// error location type and no position).
package com.baidu.location;

public class BDLocation {

	/** Location types: a fix from the device setting, or no fix. */
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkException = 63;
	public static final int TypeServerError = 167;

	private int locType = TypeServerError;
	private double latitude;
	private double longitude;
	private float radius;
	private float direction = -1f;
	private String city;
	private String address;
	private String coorType;
	private final String time = String.valueOf(System.currentTimeMillis());

	public BDLocation() {
	}

	public int getLocType() {
		return locType;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public float getDirection() {
		return direction;
	}

	public void setDirection(float direction) {
		this.direction = direction;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddrStr() {
		return address;
	}

	public void setAddrStr(String address) {
		this.address = address;
	}

	public String getCoorType() {
		return coorType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public String getTime() {
		return time;
	}
}
