/*
 * Time formatting helpers. The format strings use android.text.format.Time's strftime-style codes
 * for formatNow, while formatMillis uses a fixed SimpleDateFormat pattern.
 */
package com.meldarex.meijia.util;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String fileNameFormat = "%Y%m%d_%H%M%S";
    public static String dateTimeFormat = "%Y-%m-%d %H:%M:%S";
    public static String shortDateTimeFormat = "%m-%d %H:%M:%S";
    /**
     * Created on first use and reused across formatNow calls.
     */
    private static Time time;

    public static String formatNow(String format) {
        if (time == null) {
            time = new Time();
        }
        time.setToNow();
        return time.format(format);
    }

    public static String formatMillis(long timeMillis) {
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        return format.format(date);
    }

    public static String normalizeChineseDate(String originDate) {
        if (TextUtils.isEmpty(originDate)) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // A date starting with "1月" read in December is taken as next year; e.g. in December of
        // year Y, "1月5日 10点30分" becomes "(Y+1)-1-5 10:30". Null or empty input returns null.
        boolean isNextYear = originDate.startsWith("1月") && calendar.get(Calendar.MONTH) == Calendar.DECEMBER;
        originDate = originDate.replace("月", "-")
                .replaceAll("日", "").replaceAll("点", ":").replace("分", "");
        return isNextYear ? (calendar.get(Calendar.YEAR) + 1) + "-" + originDate
                : calendar.get(Calendar.YEAR) + "-" + originDate;
    }
}
