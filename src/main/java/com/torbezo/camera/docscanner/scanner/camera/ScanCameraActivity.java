/*
 * Detection states from the preview drive the shutter: onDetectState feeds the message and hint
 * controllers and starts or stops the capture controller's countdown, whose timer calls capture
 * just as a tap does. capture writes the latest frame to the cache as a JPEG and hands it to
 * CaptureTask along with the activity's single detector. The result returns through
 * mCaptureHandler on the main looper. Picked images take a separate path: onActivityResult copies
 * them into the cache, runs ImportTask, and finds the new pages by comparing the files directory
 * before and after. Subclasses only supply onPageSaved, which both paths call.
 */
package com.torbezo.camera.docscanner.scanner.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrora.progresshud.KProgressHUD;
import com.torbezo.camera.R;
import com.torbezo.camera.databinding.ActivityDocscanCameraBinding;
import com.torbezo.camera.docscanner.scanner.camera.camerakit.ScanCamera;
import com.torbezo.camera.docscanner.scanner.camera.controller.CaptureHelperController;
import com.torbezo.camera.docscanner.scanner.camera.controller.HintController;
import com.torbezo.camera.docscanner.scanner.camera.controller.MessageController;
import com.torbezo.camera.docscanner.scanner.camera.task.CaptureTask;
import com.torbezo.camera.docscanner.scanner.camera.task.DetectStateQueue;
import com.torbezo.camera.docscanner.scanner.camera.task.ImportTask;
import com.torbezo.camera.docscanner.scanner.camera.utils.ImageSaver;
import com.torbezo.camera.docscanner.scanner.camera.utils.Rotation;
import com.torbezo.camera.docscanner.scanner.constant.ScannerConstants;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;
import com.torbezo.camera.docscanner.scanner.settings.SettingsFragment;
import com.torbezo.camera.docscanner.scanner.utils.DiskUtils;

import zallenix.doccrop.ZDocDetect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The scanner screen: camera preview with the live page bounds, help, flash and the shutter, which
 * counts down by itself once a page holds still (auto-capture). The toolbar opens the settings and
 * imports picked images. Every page saved by DocumentManager is handed to onPageSaved.
 */
public abstract class ScanCameraActivity extends AppCompatActivity {

    private ActivityDocscanCameraBinding binding;
    private ScanCamera mCamera;
    /**
     * One detector serves both the NV21 conversion in capture and each CaptureTask started from
     * it.
     */
    private final ZDocDetect mDetector = new ZDocDetect();
    private MessageController mMessageController;
    private HintController mHintController;
    private CaptureHelperController mCaptureController;
    /**
     * The previous detection state; onDetectState compares against it so that the countdown reacts
     * only to changes.
     */
    private int mState = DetectStateQueue.STATE_EMPTY;
    /**
     * Counts pages returned by CaptureTask, while imported pages are not counted; HintController
     * receives the count with every state.
     */
    private int mCapturedCount = 0;

    /**
     * Bound to the main looper, so onPageSaved runs on the UI thread. A finished message with a
     * null obj saves nothing and leaves the count as it was; a ScanPhoto whose mFileName is 1712
     * reaches onPageSaved as 1712.jpg.
     */
    private final Handler mCaptureHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == CaptureTask.CAPTURE_TASK_FINISHED && msg.obj != null) {
            mCapturedCount++;
            onPageSaved(((ScanPhoto) msg.obj).mFileName + ".jpg");
        }
        return true;
    });

    /**
     * fileName is the page's file in the files directory.
     */
    protected abstract void onPageSaved(String fileName);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocscanCameraBinding.inflate(getLayoutInflater(), findViewById(android.R.id.content));
        mCamera = new ScanCamera(this);
        // The queue is shared through getInstance, so it is emptied before this preview starts
        // reporting into it.
        DetectStateQueue.getInstance().clear();

        mMessageController = new MessageController(this, binding.messageView, binding.helpView);
        mHintController = new HintController(this, binding.helpView);
        // The fab shows and hides the label held under this tag along with itself.
        binding.helpView.setTag(com.github.clans.fab.R.id.fab_label, binding.getRoot().findViewWithTag("helpWord"));
        mCaptureController = new CaptureHelperController(this, mCamera, binding.takePictureView, binding.flashView);
        // The shutter view sends a message here when its countdown ends, and the capture that
        // follows is the same one a tap triggers.
        binding.takePictureView.setTimerHandler(new Handler(Looper.getMainLooper(), msg -> {
            capture();
            return true;
        }));
        binding.takePictureView.setOnClickListener(v -> capture());

        // The mode is set and the state listener attached before setupCamera and startPreview, so
        // states from the first frames go to onDetectState.
        binding.cameraView.updateAutoCaptureMode();
        binding.cameraView.setMessageSender(this::onDetectState);
        binding.cameraView.setupCamera(mCamera);
        binding.cameraView.startPreview();

        binding.toolbar.inflateMenu(R.menu.library_toolbar_camera);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menuSettings) {
                // Uses the platform fragment manager, the same one whose back stack the listener
                // below watches; addToBackStack lets Back remove the fragment and so hide the
                // container.
                getFragmentManager().beginTransaction().add(R.id.fragment_settings, new SettingsFragment()).addToBackStack(null).commit();
            } else if (item.getItemId() == R.id.menuFiles) {
                // Multiple selection is allowed, so the result may carry ClipData rather than a
                // single Uri.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, ScannerConstants.IMAGE_PICKER_REQUEST_CODE);
            }
            return true;
        });
        // The settings show over the preview; once closed, the auto-capture choice applies.
        getFragmentManager().addOnBackStackChangedListener(() -> {
            // Visible while at least one entry is on the back stack: the count is 1 after opening
            // the settings and 0 after Back.
            findViewById(R.id.fragment_settings).setVisibility(getFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
            binding.cameraView.updateAutoCaptureMode();
        });
    }

    /**
     * The countdown starts when the page is found holding still and stops when it is lost.
     */
    private void onDetectState(int state) {
        mMessageController.sendMessage(state);
        mHintController.showHint(mCapturedCount, state == DetectStateQueue.STATE_FAILED);
        // Only the step into SUCCESS starts the countdown and only the step out of it stops it:
        // EMPTY then SUCCESS starts, a second SUCCESS does nothing, FAILED next stops. mState is
        // updated last so both checks see the previous state.
        if (state == DetectStateQueue.STATE_SUCCESS && mState != state) {
            mCaptureController.startAnimatedCapture();
        } else if (state != DetectStateQueue.STATE_SUCCESS && mState == DetectStateQueue.STATE_SUCCESS) {
            mCaptureController.stopCpature();
        }
        mState = state;
    }

    /**
     * Takes the last preview frame, upright, as the picture; CaptureTask crops it to the page.
     */
    private void capture() {
        // If no frame has arrived yet, the request is dropped.
        byte[] frame = mCamera.getLastFrame();
        if (frame == null) {
            return;
        }
        Point size = mCamera.getCameraResolution();
        int width = size.x;
        int height = size.y;
        // In this mode the frame is turned 90 degrees and the sides swap, so a 1920x1080 frame is
        // converted as 1080x1920.
        if (mCamera.getRotateMode() == ZDocDetect.Rotate.rot_right) {
            frame = new Rotation(frame, width, height, 90).getYuv();
            width = size.y;
            height = size.x;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        mDetector.makeNV21Bitmap(frame, width, height).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // One fixed cache file, overwritten by each capture.
        String path = new File(getCacheDir(), "capture.jpg").getPath();
        // run is called directly, so the JPEG is on disk before CaptureTask receives the path.
        new ImageSaver(jpeg.toByteArray(), path).run();
        new CaptureTask(this, mCaptureHandler, mDetector).execute(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes end here, before data is touched.
        if (requestCode != ScannerConstants.IMAGE_PICKER_REQUEST_CODE || resultCode != RESULT_OK) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several picked images come as ClipData; a single one comes through getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }
        // ImportTask reads files, so picked images are copied into the cache first.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            // Files are named by position, import0.jpg, import1.jpg and so on, and replace those
            // left by the previous import.
            File file = new File(getCacheDir(), "import" + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(file)) {
                DiskUtils.copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            paths.add(file.getPath());
        }

        // Not cancellable, and handed to ImportTask together with the capture controller.
        KProgressHUD hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false).setLabel(getString(R.string.on_document_processing)).show();
        // ImportTask names no pages, so the new ones are the page files that were not there before.
        Set<String> before = new HashSet<>(Arrays.asList(getFilesDir().list()));
        // No countdown starts until the task reports the import finished.
        mCaptureController.onStartImport();
        new ImportTask(this, hud, mCaptureController) {
            @Override
            protected void onPostExecute(Boolean result) {
                // super runs first, so ImportTask's own finishing steps come before any page is
                // reported.
                super.onPostExecute(result);
                String[] names = getFilesDir().list();
                // Names are sorted as strings, so 10.jpg comes before 9.jpg; only names made of
                // digits and .jpg that were absent before the import are reported.
                Arrays.sort(names);
                for (String name : names) {
                    if (name.matches("\\d+\\.jpg") && !before.contains(name)) {
                        onPageSaved(name);
                    }
                }
            }
        }.execute(paths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview view is shut down before the camera it uses is released.
        binding.cameraView.onDestroy();
        mCamera.getCamera().release();
    }
}
