package org.welvovel.cron.helper;

import lombok.Value;

/**
 * A moment in time, as the cron service reads it.
 */
@Value
public class CronMoment {
    private int second;
    private int minute;
    private int hour;
    private int day;
    /**
     * ISO numbering, as CronUtilsTest checks: 1 is Monday, 7 is Sunday.
     */
    private int weekDay;
    private int month;
    private int year;
}
