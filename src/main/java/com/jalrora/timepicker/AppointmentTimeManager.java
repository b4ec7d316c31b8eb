/*
 * Holds the fixed list of bookable start times as a process-wide singleton, read by the time
 * picker adapter by position. The private constructor fills 43 slots in ascending order, every 15
 * minutes from 7:45 to 18:15. Each slot pairs a display label with minutes since midnight, for
 * example 7:45 is 7*60+45 = 465 and 18:15 is 18*60+15 = 1095. The adapter treats every index up to
 * a given cutoff as unavailable by comparing indices, so the list must stay sorted by time for
 * that comparison to match the clock. A position from the picker is an index here and can be
 * resolved with getTime.
 */
package com.jalrora.timepicker;

import java.util.ArrayList;

public class AppointmentTimeManager {
    /**
     * Created at class initialization, so getInstance normally returns this one object.
     */
    private static AppointmentTimeManager mInstance = new AppointmentTimeManager();

    /**
     * Initial capacity is only a hint; the list grows to hold all 43 entries.
     */
    private final ArrayList<AppointmentTime> mTimes = new ArrayList<>(10);

    private AppointmentTimeManager()
    {
        // Each label must agree with its minute value, and entries must keep 15-minute ascending
        // order.
        mTimes.add(new AppointmentTime("7:45", 465));
        mTimes.add(new AppointmentTime("8:00", 480));
        mTimes.add(new AppointmentTime("8:15", 495));
        mTimes.add(new AppointmentTime("8:30", 510));
        mTimes.add(new AppointmentTime("8:45", 525));
        mTimes.add(new AppointmentTime("9:00", 540));
        mTimes.add(new AppointmentTime("9:15", 555));
        mTimes.add(new AppointmentTime("9:30", 570));
        mTimes.add(new AppointmentTime("9:45", 585));
        mTimes.add(new AppointmentTime("10:00", 600));
        mTimes.add(new AppointmentTime("10:15", 615));
        mTimes.add(new AppointmentTime("10:30", 630));
        mTimes.add(new AppointmentTime("10:45", 645));
        mTimes.add(new AppointmentTime("11:00", 660));
        mTimes.add(new AppointmentTime("11:15", 675));
        mTimes.add(new AppointmentTime("11:30", 690));
        mTimes.add(new AppointmentTime("11:45", 705));
        mTimes.add(new AppointmentTime("12:00", 720));
        mTimes.add(new AppointmentTime("12:15", 735));
        mTimes.add(new AppointmentTime("12:30", 750));
        mTimes.add(new AppointmentTime("12:45", 765));
        mTimes.add(new AppointmentTime("13:00", 780));
        mTimes.add(new AppointmentTime("13:15", 795));
        mTimes.add(new AppointmentTime("13:30", 810));
        mTimes.add(new AppointmentTime("13:45", 825));
        mTimes.add(new AppointmentTime("14:00", 840));
        mTimes.add(new AppointmentTime("14:15", 855));
        mTimes.add(new AppointmentTime("14:30", 870));
        mTimes.add(new AppointmentTime("14:45", 885));
        mTimes.add(new AppointmentTime("15:00", 900));
        mTimes.add(new AppointmentTime("15:15", 915));
        mTimes.add(new AppointmentTime("15:30", 930));
        mTimes.add(new AppointmentTime("15:45", 945));
        mTimes.add(new AppointmentTime("16:00", 960));
        mTimes.add(new AppointmentTime("16:15", 975));
        mTimes.add(new AppointmentTime("16:30", 990));
        mTimes.add(new AppointmentTime("16:45", 1005));
        mTimes.add(new AppointmentTime("17:00", 1020));
        mTimes.add(new AppointmentTime("17:15", 1035));
        mTimes.add(new AppointmentTime("17:30", 1050));
        mTimes.add(new AppointmentTime("17:45", 1065));
        mTimes.add(new AppointmentTime("18:00", 1080));
        mTimes.add(new AppointmentTime("18:15", 1095));
    }

    public static AppointmentTimeManager getInstance()
    {
        if (mInstance == null)
            mInstance = new AppointmentTimeManager();
        return mInstance;
    }

    /**
     * Returns the live list, so callers' changes affect the adapter's count and bound rows.
     */
    public ArrayList<AppointmentTime> getTimes()
    {
        return mTimes;
    }

    /**
     * Used by the adapter as its item count; 43 with the entries above.
     */
    public int getSize()
    {
        return mTimes.size();
    }

    /**
     * Zero-based index, so 0 is 7:45 and 42 is 18:15; out-of-range values throw
     * IndexOutOfBoundsException.
     */
    public AppointmentTime getTime(int idx)
    {
        return mTimes.get(idx);
    }
}
