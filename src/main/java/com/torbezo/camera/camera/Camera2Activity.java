/*
 * Shows a live preview with close, torch and capture buttons for one patient and capture side,
 * both read from the intent. The preview runs from onResume to onPause. A capture passes the JPEG
 * bytes to savePhoto, which writes the file, inserts the matching CFile row and closes the screen,
 * so each capture session yields at most one photo.
 */
package com.torbezo.camera.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torbezo.camera.R;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.repository.CFileRepository;
import com.torbezo.camera.databinding.ActivityCamera2Binding;
import com.torbezo.camera.docscanner.scanner.camera.utils.ImageSaver;
import com.torbezo.camera.files.manager.CFileManager;

/**
 * Camera for one capture side of a patient: a capture saves the photo under the files directory,
 * adds its file row and closes the screen.
 */
public class Camera2Activity extends AppCompatActivity {

    public static final String EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID";
    public static final String EXTRA_CAPTURE_SIDE_ID = "EXTRA_CAPTURE_SIDE_ID";

    private static final int FLASH_OFF = 0;
    private static final int FLASH_TORCH = 3;

    private ActivityCamera2Binding binding;
    private int mPatientId;
    private int mSideId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCamera2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());

        // Runs in onCreate, before any capture can reach getPhotoPath in savePhoto.
        CFileManager.sharedManager().setupRootPath(this);
        // Missing extras fall back to 0 for both ids.
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, 0);
        mSideId = getIntent().getIntExtra(EXTRA_CAPTURE_SIDE_ID, 0);

        binding.closeButton.setOnClickListener(v -> finish());
        binding.flashTorch.setOnClickListener(v -> {
            // torch is true whenever the current mode is not FLASH_TORCH: mode 0 gives torch on
            // (3, light_on), mode 3 gives off (0, light_off), and any other mode also switches to
            // torch.
            boolean torch = binding.preview.getFlash() != FLASH_TORCH;
            binding.preview.setFlash(torch ? FLASH_TORCH : FLASH_OFF);
            binding.flashTorch.setImageResource(torch ? R.drawable.light_on : R.drawable.light_off);
        });
        binding.captureButton.setOnClickListener(v -> binding.preview.captureImage(this::savePhoto));
    }

    private void savePhoto(byte[] jpeg) {
        long date = System.currentTimeMillis();
        // Patient 7, side 2 gives 7_2_<millis>.jpg; the same millis value is stored as the row's
        // date, so the file name and the row agree.
        String filename = mPatientId + "_" + mSideId + "_" + date + ".jpg";
        // run() is called directly, so the file is written on this thread before the row is
        // inserted and the screen finishes.
        new ImageSaver(jpeg, CFileManager.sharedManager().getPhotoPath(filename)).run();
        new CFileRepository(getApplication()).insert(new CFile(filename, mPatientId, mSideId, date, 0));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.preview.start();
    }

    @Override
    protected void onPause() {
        // The preview stops before super.onPause, mirroring the start after super.onResume.
        binding.preview.stop();
        super.onPause();
    }
}
