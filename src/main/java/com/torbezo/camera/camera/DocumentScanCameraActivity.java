package com.torbezo.camera.camera;

import androidx.lifecycle.ViewModelProvider;

import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.docscanner.scanner.camera.ScanCameraActivity;

/**
 * The scanner screen for the patient in EXTRA_PATIENT_ID: every saved page becomes one of the
 * patient's documents.
 */
public class DocumentScanCameraActivity extends ScanCameraActivity {

    @Override
    protected void onPageSaved(String fileName) {
        int patientId = getIntent().getIntExtra("EXTRA_PATIENT_ID", 0);
        new ViewModelProvider(this).get(DocumentViewModel.class).insert(new Document(patientId, fileName, System.currentTimeMillis(), 0));
    }
}
