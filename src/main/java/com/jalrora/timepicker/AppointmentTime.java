package com.jalrora.timepicker;

/**
 * One time slot. mMinutes is hours*60 + minutes, so "9:15" is 555.
 */
public class AppointmentTime {
    public String mTitle; // time string
    public int mMinutes; // started from 0:00 in minutes for meeting

    public AppointmentTime(String title, int minutes)
    {
        mTitle = title;
        mMinutes = minutes;
    }
}
