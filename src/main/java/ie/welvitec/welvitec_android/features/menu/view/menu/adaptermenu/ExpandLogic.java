/*
 * Maps a section's availability mode to Expanded, Hidden or Collapsed. For modes 1 and 3 it checks
 * the current time in the section's time zone against the section's business-hour windows.
 * areWeInTime skips windows for other weekdays and builds each window's start and end by copying
 * now and overwriting its clock fields, so windows are anchored to today's date. Each window may
 * also carry an optional early window, which is tested the same way.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu;

import ie.welvitec.welvitec_android.dao.model.MenuSection;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/*
    Decides a menu section's state from its availability mode and the current day and time.
 */
class ExpandLogic {
    /**
     * Weekday numbers as carried in BusinessHours.dayOfWeek, starting with Sunday at zero;
     * compareDayOfWeek matches them against Java Calendar days.
     */
    private static int DotNetMonday = 1;
    private static int DotNetTuesday = 2;
    private static int DotNetWednesday = 3;
    private static int DotNetThursday = 4;
    private static int DotNetFriday = 5;
    private static int DotNetSaturday = 6;
    private static int DotNetSunday = 0;

    /**
     * Modes 1 and 3 differ only outside the time windows: mode 1 hides the section, while mode 3
     * keeps it visible but collapsed. Any mode other than 0 to 3 throws.
     */
    static SectionState getState(int availabilityMode, List<MenuSection.BusinessHours> availableTimes,
                                 String timeZoneId) {

        if (availabilityMode == 0) // Always expanded
            return SectionState.Expanded;

        if (availabilityMode == 1) // Only shown X-Y
            if (areWeInTime(availableTimes, timeZoneId))
                return SectionState.Expanded;
            else
                return SectionState.Hidden;

        if (availabilityMode == 2) // Always collapsed
            return SectionState.Collapsed;

        if (availabilityMode == 3) // Always displayed, and expanded X-Y
            if (areWeInTime(availableTimes, timeZoneId))
                return SectionState.Expanded;
            else
                return SectionState.Collapsed;

        throw new RuntimeException("Invalid availabilityMode " + availabilityMode);
    }

    private static boolean areWeInTime(List<MenuSection.BusinessHours> availabilityTimes,
                               String timeZoneId)
    {
        // The section's zone, not the device's, decides the clock; TimeZone.getTimeZone falls back
        // to GMT for an unrecognised id.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));

        for (MenuSection.BusinessHours bh : availabilityTimes) {

            if (!compareDayOfWeek(now, bh.dayOfWeek))
                continue;

            Calendar startTime = startTimeToCalendar(now, bh.startTime);

            Calendar endTime = endTimeToCalendar(now, bh.startTime, bh.period);

            // Both bounds are inclusive: a start of 09:00 with a period of 2h30m gives an end of
            // 11:30, so 09:00:00 and 11:30:00 match but 11:30:01 does not.
            if (startTime.compareTo(now) <= 0 && now.compareTo(endTime) <= 0)
                return true;

            // The early window is checked only when both its start and period are present; a miss
            // here just moves on to the next window.
            if (bh.earlyPeriod != null && bh.earlyStartTime != null) {
                Calendar startTimeEarly = startTimeToCalendar(now, bh.earlyStartTime);
                Calendar endTimeEarly = endTimeToCalendar(now, bh.earlyStartTime, bh.earlyPeriod);
                if (startTimeEarly.compareTo(now) <= 0 && now.compareTo(endTimeEarly) <= 0)
                    return true;
            }
        }

        return false;
    }

    private static boolean compareDayOfWeek(Calendar calendar, int dayOfWeek) {
        //
        // .NET DayOfWeek, 0=Sunday, 1=Monday, .., 6=Saturday
        // Java Calendar, 1=Sunday, 2=Monday, .., 7=Saturday
        //
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);

        if ((weekDay == Calendar.MONDAY) && (dayOfWeek == DotNetMonday)) {
            return true;
        } else if ((weekDay == Calendar.TUESDAY) && (dayOfWeek == DotNetTuesday)) {
            return true;
        } else if ((weekDay == Calendar.WEDNESDAY) && (dayOfWeek == DotNetWednesday)) {
            return true;
        } else if ((weekDay == Calendar.THURSDAY) && (dayOfWeek == DotNetThursday)) {
            return true;
        } else if ((weekDay == Calendar.FRIDAY) && (dayOfWeek == DotNetFriday)) {
            return true;
        } else if ((weekDay == Calendar.SATURDAY) && (dayOfWeek == DotNetSaturday)) {
            return true;
        } else if ((weekDay == Calendar.SUNDAY) && (dayOfWeek == DotNetSunday)) {
            return true;
        } else {
            return false;
        }
    }

    private static Calendar startTimeToCalendar(Calendar refTimeAndDate, MenuSection.Time timespan) {
        // Cloning keeps the reference date and zone while the time of day is replaced; zeroing
        // milliseconds makes a 12:00:00 start compare at exactly that second.
        Calendar startTime = (Calendar)refTimeAndDate.clone();

        startTime.set(Calendar.HOUR_OF_DAY, timespan.hour);
        startTime.set(Calendar.MINUTE, timespan.min);
        startTime.set(Calendar.SECOND, timespan.sec);
        startTime.set(Calendar.MILLISECOND, 0);
        return startTime;
    }

    private static Calendar endTimeToCalendar(Calendar refTimeAndDate, MenuSection.Time startTime, MenuSection.Time period) {
        // The end is the start plus the period, added field by field; Calendar.add carries
        // overflow, so a 22:00 start with a 3h period lands at 01:00 the next day.
        Calendar endTime = startTimeToCalendar(refTimeAndDate, startTime);

        endTime.add(Calendar.HOUR_OF_DAY, period.hour);
        endTime.add(Calendar.MINUTE, period.min);
        endTime.add(Calendar.SECOND, period.sec);
        return endTime;
    }

    private static String toString(Calendar time) {
        return String.format("[%s.%s.%s %s:%s:%s %s]",
                time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND),
                time.get(Calendar.ZONE_OFFSET)
        );
    }
}
