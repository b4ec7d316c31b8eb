/*
 * Runs a camera preview between onResume and onPause and, on capture, writes the JPEG bytes to a
 * new file and returns its name to the caller. The close button finishes without setting a result.
 */
package com.torbezo.camera.camera;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torbezo.camera.R;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camerakit.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a patient's profile photo. The JPEG is saved under the app's files directory and its bare
 * file name is returned in EXTRA_CAPTURE_FILE_NAME with RESULT_OK.
 */
public class ProfileCameraActivity extends AppCompatActivity {
    private CameraView mCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_camera);
        WindowUtils.fitWindow(findViewById(R.id.activity_main));

        mCameraView = findViewById(R.id.preview);
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
        findViewById(R.id.capture_button).setOnClickListener(v -> mCameraView.captureImage(this::savePhoto));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }

    private void savePhoto(byte[] jpeg) {
        // Names take the form Profile_<millis>.jpg.
        String fileName = "Profile_" + System.currentTimeMillis() + ".jpg";
        // try-with-resources closes the stream whether or not the write throws.
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), fileName))) {
            out.write(jpeg);
        } catch (IOException e) {
            // No result is set on a failed write, so the caller gets RESULT_CANCELED and no file
            // name.
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_CAPTURE_FILE_NAME", fileName));
        finish();
    }
}
