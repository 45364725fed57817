// Stand-in for the Baidu location SDK's LocationClientOption: what a location client asks for.
package com.baidu.location;

public class LocationClientOption {

	private String coorType = "gcj02";
	private int scanSpan;
	private boolean needAddress;
	private boolean needDeviceDirect;

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public String getCoorType() {
		return coorType;
	}

	/** Milliseconds between fixes; below 1000 means one fix only. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public int getScanSpan() {
		return scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public boolean isNeedAddress() {
		return needAddress;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
		this.needDeviceDirect = needDeviceDirect;
	}

	public boolean isNeedDeviceDirect() {
		return needDeviceDirect;
	}
}
