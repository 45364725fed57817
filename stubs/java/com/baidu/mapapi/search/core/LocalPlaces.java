// Part of the Baidu map SDK stand-in (no counterpart in the SDK): the places that geocoding and
// POI search answer from. They are read from the file named by the system property meijia.places,
// either a JSON array of objects {"name","city","address","lat","lng"} or TSV lines
// name<TAB>city<TAB>address<TAB>lat<TAB>lng (lines starting with '#', and lines whose lat is not a
// number, are skipped). With no property or file there are no places.
package com.baidu.mapapi.search.core;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class LocalPlaces {

	public static final String PROP_PLACES = "meijia.places";

	private LocalPlaces() {
	}

	/** All places in the file, read afresh. */
	public static List<PoiInfo> load() {
		List<PoiInfo> places = new ArrayList<PoiInfo>();
		String path = System.getProperty(PROP_PLACES);
		if (path == null || path.trim().length() == 0) {
			return places;
		}
		File file = new File(path.trim());
		if (!file.isFile()) {
			Log.w("LocalPlaces", "no places file " + file);
			return places;
		}
		try {
			String text = read(file);
			if (text.trim().startsWith("[")) {
				JSONArray array = new JSONArray(text.trim());
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					places.add(place(o.optString("name", null), o.optString("city", null),
							o.optString("address", null), o.optDouble("lat"), o.optDouble("lng")));
				}
			} else {
				for (String line : text.split("\r?\n")) {
					if (line.trim().length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] f = line.split("\t", -1);
					if (f.length < 5) {
						continue;
					}
					try {
						places.add(place(f[0], f[1], f[2], Double.parseDouble(f[3].trim()),
								Double.parseDouble(f[4].trim())));
					} catch (NumberFormatException e) {
						// a header line
					}
				}
			}
		} catch (IOException e) {
			Log.w("LocalPlaces", "cannot read " + file, e);
		} catch (JSONException e) {
			Log.w("LocalPlaces", "bad places file " + file, e);
		}
		return places;
	}

	/** Whether a place's city is the given one (a trailing 市 is ignored; null city matches any). */
	public static boolean sameCity(String placeCity, String city) {
		if (city == null || city.trim().length() == 0) {
			return true;
		}
		return placeCity != null && strip(placeCity).equalsIgnoreCase(strip(city));
	}

	public static boolean contains(String text, String part) {
		return text != null && part != null && text.toLowerCase().contains(part.toLowerCase());
	}

	private static String strip(String city) {
		String c = city.trim();
		return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
	}

	private static PoiInfo place(String name, String city, String address, double lat, double lng) {
		PoiInfo p = new PoiInfo();
		p.name = name;
		p.city = city;
		p.address = address;
		p.location = new LatLng(lat, lng);
		return p;
	}

	private static String read(File file) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				sb.append(buf, 0, n);
			}
			return sb.toString();
		} finally {
			in.close();
		}
	}
}
