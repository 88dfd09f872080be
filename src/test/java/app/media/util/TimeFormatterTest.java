/*
 * Checks that formatMillis drops the sub-second part and adds an hours field only from one hour
 * on, and that formatTenths takes tenths of a second, so 754 reads as 75.4 s.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {
    @Test
    public void showsHoursOnlyFromAnHourOn() {
        assertEquals("01:15", TimeFormatter.formatMillis(75_400));
        assertEquals("59:59", TimeFormatter.formatMillis(3_599_999));
        assertEquals("01:02:03", TimeFormatter.formatMillis(3_723_000));
        assertEquals("01:15.4", TimeFormatter.formatTenths(754));
    }
}
