package com.torbezo.camera.common;

import com.torbezo.camera.database.entity.Patient;

import java.util.Comparator;

/**
 * The comparer for comparing the {@link Patient} entities.
 */
public class PatientCompare implements Comparator<Patient> {

    // The id for sorting modes in the sort dialog
    public final static int SORT_MODE_PATIENT_NAME = 0;
    public final static int SORT_MODE_PATIENT_ID = 1;

    // The mode for sorting entities
    private int mMode;

    /**
     * Set the sorting mode.
     *
     * @param mode The sorting mode.
     */
    public PatientCompare(int mode) {
        mMode = mode;
    }

    /**
     * Set the sorting mode.
     *
     * @param mode The sorting mode to set.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public int compare(Patient patient1, Patient patient2) {
        // Any mode other than SORT_MODE_PATIENT_NAME sorts by id. Name sorting uses only the
        // lowercased last name, so equal last names compare as 0.
        if(mMode == SORT_MODE_PATIENT_NAME) {
            // Compare two patient objects by their name
            return patient1.lastname.toLowerCase()
                    .compareTo(patient2.lastname.toLowerCase());
        } else {
            // Compare two patient objects by their id
            String id1 = patient1.patientId;
            String id2 = patient2.patientId;
            // Shorter ids sort first, so numeric ids order by value: "9" comes before "10". Ids of
            // equal length are compared character by character.
            if (id1.length() != id2.length()) {
                return id1.length() - id2.length();
            }
            int index = 0;
            while (index < Math.min(id1.length(), id2.length())) {
                if (id1.charAt(index) != id2.charAt(index)) {
                    return id1.charAt(index) - id2.charAt(index);
                }
                index++;
            }
            // Reached only when both ids are identical, so this returns 0.
            return id1.length() - id2.length();
        }
    }
}
