package org.welvovel.cron.utils;

import java.time.ZonedDateTime;

import org.welvovel.base.enums.TimeZone;
import org.welvovel.cron.helper.CronMoment;

/**
 * Defines a static set of utils to manage 'Cron' logic.
 */
public class CronUtils {

    public static final TimeZone DEFAULT_TIME_ZONE = TimeZone.UTC;

    /**
     * This returns a <code>CronMoment</code> object representation of the current time in the UTC time zone.
     * @return the current time in the UTC time zone.
     */
    public static CronMoment getCurrentTime() {
        return getCurrentTime(DEFAULT_TIME_ZONE);
    }

    /**
     * This takes any <code>TimeZone</code> enum and returns a <code>CronMoment</code> object representation of the
     * current time in the given time zone.
     * @param timezone the time zone of the returned time representation.
     * @return the current time in the provided time zone.
     */
    public static CronMoment getCurrentTime(TimeZone timezone) {
        // The clock is read once, so the fields cannot straddle a minute or day boundary.
        ZonedDateTime currentTime = ZonedDateTime.now(timezone.getZoneId());

        int second = currentTime.getSecond();
        int minute = currentTime.getMinute();
        int hour = currentTime.getHour();

        int day = currentTime.getDayOfMonth();
        // The weekday uses ISO numbering, from 1 for Monday to 7 for Sunday. The month runs from 1
        // to 12.
        int weekDay = currentTime.getDayOfWeek().getValue();
        int month = currentTime.getMonthValue();
        int year = currentTime.getYear();

        // The CronMoment constructor takes its arguments in this order: second, minute, hour, day,
        // weekDay, month, year. Swapping any two of them still compiles, because they are all int.
        return new CronMoment(second, minute, hour, day, weekDay, month, year);
    }

}
