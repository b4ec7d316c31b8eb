/*
 * Callback receiving the tapped slot's index into the appointment time list.
 */
package com.jalrora.timepicker;

public interface TimePickerListener {
    void OnSelectedTimePicker(int position);
}
