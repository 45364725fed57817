/*
 * Pins the text and cache rules of TextDateUtil, TimeUtils, AppUtils, LruMap and DataCache. The
 * date tests build their inputs from the current clock through text(), so expected strings are
 * worked out relative to now rather than fixed. Two steps touch shared state. The default time
 * zone is swapped and then restored in a finally block. DataCache is a singleton whose context is
 * set before its first put, and its rows persist between calls.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.AppTestBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: date formats, the phone check, the two caches' eviction. */
public class UtilRulesTest extends AppTestBase {
    /**
     * Millisecond spans; DAY is 86,400,000.
     */
    private static final long MIN = 60 * 1000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    @Test
    public void chineseDateKeepsTheTimeOrReadsMidnight() {
        // A full timestamp keeps its time after three spaces, and the month and day lose their
        // leading zeros, so 03 becomes 3.
        assertEquals("2015年3月4号   09:05:07", TextDateUtil.formatChineseDate("2015-03-04 09:05:07"));
        // A bare date reads as midnight and has two spaces before the time, not three.
        assertEquals("2015年12月24号  00:00:00", TextDateUtil.formatChineseDate("2015-12-24"));
        assertNull(TextDateUtil.formatChineseDate("明天"));
    }

    @Test
    public void timeAgoByMinutesHoursDaysThenDate() {
        long now = System.currentTimeMillis();
        // A slash-separated date gives the literal "Unknown", not null.
        assertEquals("Unknown", TextDateUtil.formatTimeAgo("2015/03/04"));
        Date yesterday = new Date(now - DAY);
        // One day back reads as 昨天 with the hour unpadded and the minutes padded to two digits,
        // e.g. 9:05.
        assertEquals(String.format("昨天  %d:%02d", yesterday.getHours(), yesterday.getMinutes()), TextDateUtil.formatTimeAgo(text(now - DAY)));
        // Five days back gives a count of days, while thirty days back falls through to a plain
        // yyyy-MM-dd date.
        assertEquals("5天前", TextDateUtil.formatTimeAgo(text(now - 5 * DAY)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now - 30 * DAY)),
                TextDateUtil.formatTimeAgo(text(now - 30 * DAY)));
        assertTrue(TextDateUtil.isToday(text(now)));
        // a device in Shanghai: five past midnight yesterday, local time, is yesterday
        Calendar shanghai = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        shanghai.add(Calendar.DATE, -1);
        shanghai.set(Calendar.HOUR_OF_DAY, 0);
        shanghai.set(Calendar.MINUTE, 5);
        String early = text(shanghai.getTimeInMillis());
        TimeZone zone = TimeZone.getDefault();
        // The zone is swapped only around this call and restored in finally, so later tests see
        // the original default.
        TimeZone.setDefault(shanghai.getTimeZone());
        try {
            assertEquals("昨天  0:05", TextDateUtil.formatTimeAgo(early));
        } finally {
            TimeZone.setDefault(zone);
        }
        // the same-day answers need the earlier moment on today's date (not so in the small hours)
        if (text(now - 3 * HOUR).substring(0, 10).equals(text(now).substring(0, 10))) {
            // Twenty seconds back reads as 1 minute, so anything under a minute shows 1, not 0.
            assertEquals("1分钟前", TextDateUtil.formatTimeAgo(text(now - 20 * 1000)));
            // 10 min 30 s gives 10, so the part minute is dropped; likewise 2 h 1 min gives 2
            // hours.
            assertEquals("10分钟前", TextDateUtil.formatTimeAgo(text(now - 10 * MIN - 30 * 1000)));
            assertEquals("2小时前", TextDateUtil.formatTimeAgo(text(now - 2 * HOUR - MIN)));
        }
    }

    @Test
    public void timeUtilsFormats() {
        // The file-name format gives eight digits, an underscore and six digits, e.g.
        // 20150518_183456.
        assertTrue(TimeUtils.formatNow(TimeUtils.fileNameFormat).matches("\\d{8}_\\d{6}"));
        long t = 1431945296000L;
        // t is a whole second, so a round trip through formatMillis and parseDateTime must return
        // the same instant.
        assertEquals(new Date(t), TextDateUtil.parseDateTime(TimeUtils.formatMillis(t)));

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The current year is filled in; the month, day and hour stay unpadded, while the minutes
        // keep their two digits.
        assertEquals(year + "-3-5 14:30", TimeUtils.normalizeChineseDate("3月5日 14点30分"));
        assertEquals(year + "-11-5 9:00", TimeUtils.normalizeChineseDate("11月5日 9点00分"));
        // Read in December, a January date goes to next year, e.g. 1月2日 in December 2015 gives
        // 2016-1-2; in any other month the current year is used.
        int january = year + (now.get(Calendar.MONTH) == Calendar.DECEMBER ? 1 : 0);
        assertEquals(january + "-1-2 8:15", TimeUtils.normalizeChineseDate("1月2日 8点15分"));
        assertNull(TimeUtils.normalizeChineseDate(""));
    }

    @Test
    public void phoneIsElevenDigitsStartingWith1() {
        assertTrue(AppUtils.isValidPhoneNumber("13800000001"));
        assertFalse(AppUtils.isValidPhoneNumber("23800000001"));
        assertFalse(AppUtils.isValidPhoneNumber("1380000000"));
        assertFalse(AppUtils.isValidPhoneNumber("138000000012"));
        assertFalse(AppUtils.isValidPhoneNumber("+8613800000001"));
    }

    @Test
    public void lruMapDropsEldestPastItsCapacity() {
        // The one-argument map and the three-argument map with true differ only in the order they
        // drop entries.
        LruMap<String, Integer> inserted = new LruMap<String, Integer>(3);
        LruMap<String, Integer> accessed = new LruMap<String, Integer>(3, 0.75f, true);
        for (String k : new String[] { "a", "b", "c" }) {
            inserted.put(k, 1);
            accessed.put(k, 1);
        }
        // Reading "a" leaves the insertion-ordered map unchanged but moves "a" behind "c" in the
        // access-ordered one, so putting "d" drops "a" from the first map and "b" from the second.
        inserted.get("a");
        accessed.get("a");
        inserted.put("d", 1);
        accessed.put("d", 1);
        assertEquals(Arrays.asList("b", "c", "d"), new ArrayList<String>(inserted.keySet()));
        assertEquals(Arrays.asList("c", "a", "d"), new ArrayList<String>(accessed.keySet()));
    }

    @Test
    public void dataCacheKeepsWhileAliveAndEvictsOldestTransientRow() throws Exception {
        // A singleton: rows put here stay in the same instance, and setContext comes before the
        // first put.
        DataCache cache = DataCache.getInstance();
        cache.setContext(RuntimeEnvironment.getApplication());
        // -1 as the alive time reads the row with no age check, and getObject gives back a list
        // equal to the one stored.
        cache.putObject("list", new ArrayList<String>(Arrays.asList("x", "y")), DataCache.FLAG_TRANSIENT);
        assertEquals(Arrays.asList("x", "y"), cache.getObject("list", -1));
        // A positive alive time in milliseconds returns a row younger than it, while 0 already
        // counts as expired.
        assertNotNull(cache.getBytes("list", 60 * 1000));
        assertNull("zero alive counts as expired", cache.getBytes("list", 0));

        cache.putBytes("kept", new byte[] { 9 }, DataCache.FLAG_PERSISTENT);
        // The pause sets the later transient rows at least 5 ms after "list", so "list" is clearly
        // the oldest transient row.
        Thread.sleep(5);
        // "list" plus t1 to t99 make 100 transient rows; putting t100 makes 101, and the checks
        // require exactly the oldest one, "list", to go.
        for (int i = 1; i < 100; i++) {
            cache.putBytes("t" + i, new byte[] { (byte) i }, DataCache.FLAG_TRANSIENT);
        }
        cache.putBytes("t100", new byte[] { 100 }, DataCache.FLAG_TRANSIENT);
        assertNull("the oldest transient row goes", cache.getBytes("list", -1));
        assertArrayEquals(new byte[] { 1 }, cache.getBytes("t1", -1));
        assertArrayEquals(new byte[] { 100 }, cache.getBytes("t100", -1));
        assertArrayEquals("persistent rows are not evicted", new byte[] { 9 }, cache.getBytes("kept", -1));
    }

    /**
     * Formats in the default time zone at the moment of the call, using the layout the date
     * utilities read.
     */
    private static String text(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
