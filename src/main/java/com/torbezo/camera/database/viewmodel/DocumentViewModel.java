/*
 * Gives the UI access to stored documents by forwarding each call unchanged to a
 * DocumentRepository built from the application context. Holding the Application rather than an
 * activity means no screen reference is kept by this object.
 */
package com.torbezo.camera.database.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.repository.DocumentRepository;

import java.util.List;

public class DocumentViewModel extends AndroidViewModel {

    private DocumentRepository mRepository;

    public DocumentViewModel(Application application) {
        super(application);
        mRepository = new DocumentRepository(application);
    }

    /**
     * Returns LiveData, so callers observe the list for one patient id instead of reading it once.
     */
    public LiveData<List<Document>> getDocuments(int patientId) {
        return mRepository.getDocuments(patientId);
    }

    public void insert(Document document) {
        mRepository.insert(document);
    }

    public void update(Document document) {
        mRepository.update(document);
    }

    public void delete(Document document) {
        mRepository.delete(document);
    }

    public void deleteWithPatientID(int patientID) {
        mRepository.deleteWithPatientID(patientID);
    }
}
