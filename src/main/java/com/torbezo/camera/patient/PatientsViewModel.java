/*
 * Thin view model that forwards patient reads and writes to a PatientRepository built from the
 * application. Queries come back as LiveData lists for observers, and the write calls return
 * nothing.
 */
package com.torbezo.camera.patient;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.PatientRepository;

import java.util.List;

public class PatientsViewModel extends AndroidViewModel {
    private final PatientRepository mRepository;

    public PatientsViewModel(Application application) {
        super(application);
        // Built from the Application rather than an Activity, so the repository does not hold a
        // screen that the view model outlives.
        mRepository = new PatientRepository(application);
    }

    public LiveData<List<Patient>> fetchAll() {
        return mRepository.fetchAll();
    }

    public void insert(Patient patient) {
        mRepository.insert(patient);
    }

    public void update(Patient patient) {
        mRepository.update(patient);
    }

    public void delete(Patient patient) {
        mRepository.delete(patient);
    }
    public LiveData<List<Patient>> fetchPatientById(int id){
        return mRepository.fetchPatientById(id);
    }

    public LiveData<List<Patient>> searchPatientsWithPhoto(String keyword){
        return mRepository.searchPatientsWithPhoto(keyword);
    }
}
