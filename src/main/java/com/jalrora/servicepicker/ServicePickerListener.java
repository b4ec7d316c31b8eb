/*
 * Callback receiving the tapped row's index into the service catalog.
 */
package com.jalrora.servicepicker;

public interface ServicePickerListener {
    void OnSelectedService(int position);
}
