/*
 * Checks that CronUtils.getCurrentTime() gives the current UTC time with ISO weekday numbers.
 */
package org.welvovel.cron.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.jupiter.api.Test;
import org.welvovel.cron.helper.CronMoment;

class CronUtilsTest {

    @Test
    void currentTimeIsNowInUtc() {
        // Truncated to whole seconds because the moment holds nothing below a second, so a reading
        // taken in the same second still counts as not before.
        ZonedDateTime before = ZonedDateTime.now(ZoneId.of("UTC")).withNano(0);
        CronMoment moment = CronUtils.getCurrentTime();
        ZonedDateTime after = ZonedDateTime.now(ZoneId.of("UTC"));

        ZonedDateTime read = ZonedDateTime.of(moment.getYear(), moment.getMonth(), moment.getDay(),
                moment.getHour(), moment.getMinute(), moment.getSecond(), 0, ZoneId.of("UTC"));
        assertTrue(!read.isBefore(before) && !read.isAfter(after));
        // Monday is 1 and Sunday is 7.
        assertTrue(read.getDayOfWeek().getValue() == moment.getWeekDay());
    }
}
