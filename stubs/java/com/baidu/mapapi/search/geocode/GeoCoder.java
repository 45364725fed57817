// Stand-in for the Baidu map SDK's GeoCoder: the app only holds a field of this type and makes no call on it.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
}
