/*
 * String helpers for dates, blank checks, email matching and lenient number parsing, plus a
 * TextView setter. Date text is expected as yyyy-MM-dd HH:mm:ss and goes through static
 * SimpleDateFormat instances shared by every call. formatTimeAgo turns such text into Chinese
 * relative labels and falls back to the plain date after ten days.
 */
package com.meldarex.meijia.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class TextDateUtil {
	private static final Pattern emailPattern = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	private final static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd号  HH:mm:ss");

	/**
	 * Returns null when the text does not match yyyy-MM-dd HH:mm:ss, which formatTimeAgo and
	 * isToday treat as an unknown time.
	 */
	public static Date parseDateTime(String text) {		
		Date result = null;
		try {
			result = dateTimeFormat.parse(text);
		} catch (ParseException e) {
		}
		return result;
	}

	/**
	 * 时间字符串转换为相对时间描述
	 * @param timeAgo
	 * @return
	 */
	public static String formatTimeAgo(String timeAgo) {
		String result = "";
		Date date = parseDateTime(timeAgo);
		if (date == null) {
			result = "Unknown";
		} else {
			Calendar myCal = Calendar.getInstance();
			String today = dateFormat.format(myCal.getTime());
			if (today.equals(dateFormat.format(date))) {
				// Elapsed time is cut to whole hours, so 90 minutes gives 1小时前. Thirty seconds
				// gives 0 minutes, which Math.max raises to 1分钟前.
				int hours = (int) ((myCal.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
				if (hours == 0) {
					result = Math.max((myCal.getTimeInMillis() - date
							.getTime()) / (1000 * 60), 1) + "分钟前";
				} else {
					result = hours + "小时前";
				}
			} else {
				// These are day numbers since the epoch in the default time zone, so dayDiff counts
				// local midnights crossed.
				long dateDay = (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / (1000 * 24 * 3600);
				long todayDay = (myCal.getTimeInMillis() + TimeZone.getDefault().getOffset(myCal.getTimeInMillis())) / (1000 * 24 * 3600);
				// For example, a time of 23:00 read at 01:00 the next day gives dayDiff 1 and
				// prints 昨天  23:00. A time five days back prints 5天前.
				int dayDiff = (int) (todayDay - dateDay);
				if (dayDiff == 0) {
					int hours = (int) ((myCal.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
					if (hours == 0) {
						result = Math.max((myCal.getTimeInMillis() - date
								.getTime()) / (1000 * 60), 1) + "分钟前";
					} else {
						result = hours + "小时前";
					}
				} else if (dayDiff == 1) {
					// Hours are not zero-padded but minutes are, so 9:05 prints as "9:05".
					result = "昨天  " + date.getHours() + ":" + (date.getMinutes() < 10 ? "0" : "") + date.getMinutes();
				} else if (dayDiff == 2) {
					result = "前天  " + date.getHours() + ":" + (date.getMinutes() < 10 ? "0" : "") + date.getMinutes();
				} else if (dayDiff > 2 && dayDiff <= 10) {
					result = dayDiff + "天前";
				} else if (dayDiff > 10) {
					// A negative dayDiff, meaning a later day, matches no branch and returns "".
					result = dateFormat.format(date);
				}
			}
		}
		return result;
	}
	
	public static String formatChineseDate(String date) {
		StringBuilder date2 = new StringBuilder();
		Date dt = null ;
		try {
			// parse reads only the leading yyyy-MM-dd and ignores the rest, so text with a time
			// part is accepted.
			dt = dateFormat.parse(date);			
			// Date counts years from 1900 and months from 0, hence the two offsets. Month and day
			// are not zero-padded.
			int year = dt.getYear() + 1900;
			int month = dt.getMonth() + 1;
			int day = dt.getDate();
			date2.append(year + "年" + month + "月" + day +"号  ");
			// 没有时间部分时按 00:00:00 处理
			int spaceIndex = date.indexOf(" ");
			// The substring keeps the space, so " 14:05:09" splits into " 14", "05" and "09" and
			// is appended with that leading space.
			String time = spaceIndex >= 0 ? date.substring(spaceIndex) : "";
			if (!TextUtils.isEmpty(time)) {
				String[] split = time.split(":");
				if (split != null && split.length == 3) {
					String h = split[0];
					String m = split[1];
					String s = split[2];
					date2.append(h+":"+m+":"+s);
				} else {
					date2.append("00:00:00");
				}
			} else {
				date2.append("00:00:00");
			}
		} catch (ParseException e) {
			e.printStackTrace();
			// Unparseable date text returns null instead of a string.
			return null;
		}
		return date2.toString();
	}
	
	public static boolean isToday(String timeAgo) {
		Date date = parseDateTime(timeAgo);
		Date today = new Date();
		
		if (date == null) {
			return false;
		} else {
			String todayString = dateFormat.format(today);
			return todayString.equals(dateFormat.format(date));
		}
	}

	public static boolean isEmpty(String value) {
		return isBlank(value);
	}

	public static boolean isBlank(String value) {
		// Only space, tab, CR and LF count as blank. Other whitespace, such as a non-breaking
		// space, makes the string non-blank.
		if (value == null || "".equals(value))
			return true;

		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
				return false;
		}

		return true;
	}

	public static boolean isEmail(String str) {
		// The trim applies only to the emptiness test. The pattern must match the untrimmed
		// string, so surrounding spaces fail.
		if (str == null || str.trim().length() == 0)
			return false;
		return emailPattern.matcher(str).matches();
	}

	public static int parseIntOr(String value, int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * Parses the object's toString, so a Double 3.0 gives "3.0", which fails to parse and yields
	 * 0.
	 */
	public static int toIntSafe(Object number) {
		if (number != null)
			return parseIntOr(number.toString(), 0);
		else
			return 0;
	}

	public static long parseLongSafe(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean parseBooleanSafe(String text) {
		try {
			// parseBoolean returns true only for "true" in any letter case, and false for
			// everything else, null included.
			return Boolean.parseBoolean(text);
		} catch (Exception e) {
			return false;
		}
	}
	
	public static String nullToEmpty(String text) {
	    // 字符串"null"按空字符串处理，避免显示“null”
	    return "null".equals(text) ? "" : text;
    }
	
	public static void setTextWithSuffix(TextView tv,String sourceText,String suffixText) {
		// Both an empty value and the text "null" clear the view, so the suffix never shows on its
		// own.
		if (TextUtils.isEmpty(sourceText)||sourceText.equals("null")) {
			tv.setText("");
		} else {
			if (TextUtils.isEmpty(suffixText)) {
				tv.setText(sourceText);
			} else {
				tv.setText(sourceText+suffixText);
			}
		}
	}
}
