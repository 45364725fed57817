// Stand-in for the Baidu map SDK's CityInfo: a city suggested for a search, with its match count.
package com.baidu.mapapi.search.core;

public class CityInfo {
	public String city;
	public int num;
}
