/*
 * Receives a single result; PatientRepository calls it from a background thread.
 */
package com.torbezo.camera.database.repository;

public interface DataCallback<T> {
    void onResult(T data);
}
