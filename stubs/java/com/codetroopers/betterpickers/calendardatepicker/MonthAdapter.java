// Small stand-in for betterpickers (com.codetroopers.betterpickers), whose real release is built on
// the old support library and cannot mix with androidx here; written for this app with only the
// members it calls.
package com.codetroopers.betterpickers.calendardatepicker;

import java.util.Calendar;

/**
 * Holds CalendarDay only.
 */
public class MonthAdapter {

    /**
     * A day given as year, 0-based month and day of month. Out-of-range values roll over as in
     * a lenient Calendar: month -1 is December of the year before.
     */
    public static class CalendarDay {

        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        long getDateInMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTimeInMillis();
        }
    }
}
