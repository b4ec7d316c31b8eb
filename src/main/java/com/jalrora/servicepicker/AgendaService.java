/*
 * Plain record for one bookable service: numeric ID, display color, title and length in minutes.
 */
package com.jalrora.servicepicker;

public class AgendaService {
    public int mID;
    public int mColor;
    public String mTitle;
    public int mDuration; // minute

    public AgendaService(int id, int color, String title, int duration)
    {
        mID = id;
        mColor = color;
        mTitle = title;
        mDuration = duration;
    }
}
