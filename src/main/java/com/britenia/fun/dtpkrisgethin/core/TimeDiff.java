/*
 * Turns a stored "yyyy-MM-dd HH:mm:ss" timestamp into a short relative label chosen by how long
 * ago it was: just now, minutes ago, hours ago under 12 hours, then today, yesterday, a weekday
 * name within six days, or a numeric date. getTimeDiffString parses the timestamp and picks the
 * label, using isYesterday and the inherited isToday for calendar-day tests and string resources
 * from the Context for the label text.
 */
package com.britenia.fun.dtpkrisgethin.core;

import android.content.Context;
import android.text.format.DateUtils;

import com.britenia.fun.dtpkrisgethin.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Extending DateUtils makes its *_IN_MILLIS constants, isToday and formatDateTime usable
 * without qualifying them.
 */
public class TimeDiff extends DateUtils {

    public static final long millisInADay = DAY_IN_MILLIS;
    /**
     * Weekday names for the default locale, read once at class load; slot 0 is empty, so
     * Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday) indexes it directly.
     */
    public static String[] weekdays = (new DateFormatSymbols()).getWeekdays();

    /**
     * True when the given epoch-millisecond time lies on the day before the current one in the
     * default time zone; comparing year and day of year together keeps it right over New Year,
     * when 31 December matches on 1 January.
     */
    public static boolean isYesterday(final long date) {

        final Calendar today = Calendar.getInstance();
        today.setTimeInMillis(date);

        final Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        return yesterday.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == today
                .get(Calendar.DAY_OF_YEAR);

    }

    public static String getTimeDiffString(String timest, Context context) {

        // The timestamp is read in the default time zone. One that doesn't match this pattern is
        // shown as it is.
        final SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(timest);
        } catch (ParseException e) {
            e.printStackTrace();
            return timest;
        }
        final Calendar thatDay = Calendar.getInstance();
        thatDay.setTime(date);

        // convert the timest date to milliseconds
        final long timestamp_milliseconds = thatDay.getTimeInMillis();

        // The minutes and hours labels are used as format strings that receive the count.
        final String mTimestampLabelYesterday = context
                .getString(R.string.WidgetProvider_timestamp_yesterday);
        final String mTimestampLabelToday = context
                .getString(R.string.WidgetProvider_timestamp_today);
        final String mTimestampLabelJustNow = context
                .getString(R.string.WidgetProvider_timestamp_just_now);
        final String mTimestampLabelMinutesAgo = context
                .getString(R.string.WidgetProvider_timestamp_minutes_ago);
        final String mTimestampLabelHoursAgo = context
                .getString(R.string.WidgetProvider_timestamp_hours_ago);
        final String mTimestampLabelHourAgo = context
                .getString(R.string.WidgetProvider_timestamp_hour_ago);

        // 接下来是实际compare 2个time的hours and minutes.
        Calendar startDateTime = Calendar.getInstance();

        Calendar endDateTime = Calendar.getInstance();

        // Setting the endtime to the given timestamp
        endDateTime.setTimeInMillis(timestamp_milliseconds);
        long milliseconds1 = startDateTime.getTimeInMillis();
        long milliseconds2 = endDateTime.getTimeInMillis();
        // Positive for past timestamps and negative for future ones; diffMillisecs below holds the
        // same value because startDateTime is not changed in between.
        long diff = milliseconds1 - milliseconds2;
        long long_displayHours = diff / HOUR_IN_MILLIS % 24;
        long diffHours = diff / HOUR_IN_MILLIS;
        // Whole hours and leftover minutes, both truncated: a timestamp 3 h 25 min 40 s old gives
        // diff 12,340,000, diffHours 3 and diffMinutes 205 - 180 = 25.
        long diffMinutes = (diff / MINUTE_IN_MILLIS) - (diffHours * 60);
        long diffSec = diff / SECOND_IN_MILLIS;
        boolean isToday = isToday(timestamp_milliseconds);
        boolean isYesterday = isYesterday(timestamp_milliseconds);
        long diffMillisecs = startDateTime.getTimeInMillis()
                - timestamp_milliseconds;

        String relativeTimestampString = null;

        // Hours are tested first, so under 12 hours the elapsed-time labels win even across
        // midnight: a timestamp from 11 p.m. read at 1 a.m. shows as 2 hours ago, not yesterday.
        if (diffHours > 0 && diffHours < 12) {

            if (diffHours == 1) {
                relativeTimestampString = String.format(
                        mTimestampLabelHourAgo, diffHours);
            } else {
                relativeTimestampString = String.format(
                        mTimestampLabelHoursAgo, diffHours);
            }

        } else if (diffHours <= 0) {
            // Reached for less than an hour and for any future timestamp; a future one has zero or
            // negative minutes and so shows the just-now label.
            if (diffMinutes > 0)
                relativeTimestampString = String.format(
                        mTimestampLabelMinutesAgo, diffMinutes);
            else
                relativeTimestampString = mTimestampLabelJustNow;
        } else {
            // Only 12 hours or more reach here, so the today label appears for timestamps from
            // early the same day.
            if (isToday) {
                relativeTimestampString = mTimestampLabelToday;
            } else if (isYesterday) {
                relativeTimestampString = mTimestampLabelYesterday;
            } else {
                // Older than yesterday but less than six full days back shows the weekday name;
                // six days or more gives a numeric date in the device's format.
                if (diffMillisecs < DAY_IN_MILLIS * 6) {
                    relativeTimestampString = weekdays[endDateTime
                            .get(Calendar.DAY_OF_WEEK)];

                } else {
                    relativeTimestampString = formatDateTime(context,
                            timestamp_milliseconds, DateUtils.FORMAT_NUMERIC_DATE);
                }
            }
        }
        return relativeTimestampString;
    }
}
