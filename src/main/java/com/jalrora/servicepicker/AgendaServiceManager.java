/*
 * Holds the fixed catalog of eleven services as a process-wide singleton that the picker adapter
 * reads from. The list is filled once in the private constructor and then served by position, so a
 * position in the picker list is an index into this list and not a service ID. Index 0 holds ID 1,
 * index 10 holds ID 11.
 */
package com.jalrora.servicepicker;

import android.graphics.Color;

import java.util.ArrayList;

public class AgendaServiceManager {
    /**
     * Created when the class initializes, so every getInstance call normally returns this same
     * object.
     */
    private static AgendaServiceManager mInstance = new AgendaServiceManager();

    private final ArrayList<AgendaService> mAgendaServices = new ArrayList<>(10);

    /**
     * Insertion order is display order: the adapter binds row N to the entry at index N.
     */
    private AgendaServiceManager()
    {
        mAgendaServices.add(new AgendaService(1, Color.parseColor("#b5b56a"), "Check-up", 45));
        mAgendaServices.add(new AgendaService(2, Color.parseColor("#56a202"), "Scaling", 30));
        mAgendaServices.add(new AgendaService(3, Color.parseColor("#f1b33d"), "Root Canal Treatment", 90));
        mAgendaServices.add(new AgendaService(4, Color.parseColor("#829bf4"), "Impression", 20));
        mAgendaServices.add(new AgendaService(5, Color.parseColor("#b1fa50"), "Extraction", 30));
        mAgendaServices.add(new AgendaService(6, Color.parseColor("#aaffff"), "Implant", 15));
        mAgendaServices.add(new AgendaService(7, Color.parseColor("#f0ab4f"), "Placement", 60));
        mAgendaServices.add(new AgendaService(8, Color.parseColor("#0080ff"), "Prosthesis", 30));
        mAgendaServices.add(new AgendaService(9, Color.parseColor("#9dceff"), "Care", 15));
        mAgendaServices.add(new AgendaService(10, Color.parseColor("#59dbc1"), "Trimming", 60));
        mAgendaServices.add(new AgendaService(11, Color.parseColor("#ff003a"), "Emergency", 20));
    }

    public static AgendaServiceManager getInstance()
    {
        if (mInstance == null)
            mInstance = new AgendaServiceManager();
        return mInstance;
    }

    /**
     * Returns the live list itself, so any change a caller makes is seen by every later lookup and
     * by the adapter's item count.
     */
    public ArrayList<AgendaService> getServices()
    {
        return mAgendaServices;
    }

    /**
     * Takes a zero-based list index, not mID, and throws IndexOutOfBoundsException outside 0 to
     * size-1.
     */
    public AgendaService getService(int idx)
    {
        return mAgendaServices.get(idx);
    }
}
