package net.quavelin.takmakaron.utility;

/**
 * Converts a Gregorian date to the Iranian (Solar Hijri) calendar.
 */
public class CalendarTool {

    private int irYear, irMonth, irDay;

    /**
     * month is 1 to 12. Days are counted from a fixed epoch, then split into 33-year cycles of 12053
     * days and 4-year groups of 1461 days.
     */
    public CalendarTool(int year, int month, int day) {
        final int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Leap days of the Gregorian year count only from March on.
        int leapYear = (month > 2) ? year + 1 : year;
        long days = 355666 + 365L * year + (leapYear + 3) / 4 - (leapYear + 99) / 100
                + (leapYear + 399) / 400 + day + daysBeforeMonth[month - 1];
        long y = -1595 + 33 * (days / 12053);
        days %= 12053;
        y += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            y += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        irYear = (int) y;
        // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
        if (days < 186) {
            irMonth = 1 + (int) days / 31;
            irDay = 1 + (int) days % 31;
        } else {
            irMonth = 7 + (int) (days - 186) / 30;
            irDay = 1 + (int) (days - 186) % 30;
        }
    }

    /**
     * The date as year/month/day, month and day in two digits: 1405/09/26.
     */
    public String getIranianDate() {
        return String.format(java.util.Locale.US, "%d/%02d/%02d", irYear, irMonth, irDay);
    }
}
