package com.torbezo.camera.files;

import static com.torbezo.camera.TestSupport.flushWrites;
import static com.torbezo.camera.TestSupport.grid;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torbezo.camera.MainActivity;
import com.torbezo.camera.LaunchTest;
import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.camera.Camera2Activity;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.CFileRepository;
import com.torbezo.camera.database.repository.PatientRepository;
import com.torbezo.camera.files.activity.FilesActivity;
import com.torbezo.camera.imageviewer.ImageViewerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PatientPhotosTest {
    private static final int PATIENT = 7;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.stub.image");
    }

    /** Launches the app and taps the patient's row on the Patients tab. */
    private FilesActivity openFiles() throws Exception {
        Patient patient = new Patient();
        patient.id = PATIENT;
        patient.firstname = "Anna";
        patient.lastname = "Jansen";
        patient.patientId = "P-7";
        new PatientRepository(app).insert(patient);
        flushWrites();
        MainActivity main = LaunchTest.launch();
        RecyclerView patients = main.findViewById(R.id.patientsView);
        waitFor(() -> patients.getChildCount() == 1);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the storage-permission request MainActivity starts with
        }
        patients.getChildAt(0).findViewById(R.id.drag_item).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FilesActivity.class, it).setup().get();
    }

    private static String picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private void storedPhotos(int count) throws Exception {
        CFileRepository files = new CFileRepository(app);
        for (int i = 0; i < count; i++) {
            picture(new File(app.getFilesDir(), "p" + i + ".jpg"), 60, 40);
            files.insert(new CFile("p" + i + ".jpg", PATIENT, i, 1000L + i, 0));
        }
        flushWrites();
    }

    @Test
    public void sidePhotoLandsInTheGridWithItsCheckDot() throws Exception {
        System.setProperty("camera.stub.image", picture(File.createTempFile("face", ".jpg"), 120, 90));
        FilesActivity files = openFiles();

        // Side 4 (left profile), as FilesActivity's side button builds it behind the licence.
        Intent it = new Intent(app, Camera2Activity.class)
                .putExtra(FilesActivity.EXTRA_PATIENT_ID, PATIENT)
                .putExtra("EXTRA_CAPTURE_SIDE_ID", 4);
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class, it).setup().get();
        camera.findViewById(R.id.capture_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
        flushWrites();

        grid(files, R.id.photos_view, 1);
        assertEquals(View.VISIBLE, files.findViewById(R.id.check5).getVisibility());
        assertEquals(View.GONE, files.findViewById(R.id.check1).getVisibility());
        File[] saved = app.getFilesDir().listFiles((d, n) -> n.startsWith(PATIENT + "_4_"));
        assertEquals(1, saved.length);
        assertEquals(120, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void deletingTwoOfThreeSelectedLeavesOne() throws Exception {
        storedPhotos(3);
        FilesActivity files = openFiles();
        RecyclerView grid = grid(files, R.id.photos_view, 3);

        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.checkView).getVisibility());
        files.findViewById(R.id.deleteButton).performClick();
        flushWrites();

        grid(files, R.id.photos_view, 1);
        assertEquals(1, app.getFilesDir().list((d, n) -> n.startsWith("p")).length);
    }

    @Test
    public void viewerOpenedFromAPhotoSwipesAndGoesBack() throws Exception {
        storedPhotos(2);
        FilesActivity files = openFiles();
        RecyclerView grid = grid(files, R.id.photos_view, 2);

        grid.getChildAt(0).performClick();
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.checkView).getVisibility() == View.VISIBLE);
        files.findViewById(R.id.menuFiles).performClick(); // view mode
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.checkView).getVisibility() == View.GONE);
        grid.getAdapter().notifyDataSetChanged();
        grid.getChildAt(0).performClick(); // the row has no position until the next layout
        assertNull(shadowOf(files).getNextStartedActivity());
        waitFor(() -> !grid.isLayoutRequested());
        grid.getChildAt(0).performClick();
        Intent it = shadowOf(files).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), it.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, it).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, viewer.findViewById(R.id.editButton).getVisibility());

        View pager = viewer.findViewById(R.id.imagesView);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        viewer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            float x = pager.getWidth() * (0.9f - i * 0.1f);
            viewer.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        viewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        assertEquals(1, ((ViewPager) pager).getCurrentItem());

        viewer.findViewById(R.id.backButton).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(1, shadowOf(viewer).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void captureIsRefusedWithoutALicence() throws Exception {
        FilesActivity files = openFiles();
        files.findViewById(R.id.captureButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, files.findViewById(R.id.captureSidePanel).getVisibility());
        assertNull(shadowOf(files).getNextStartedActivity());
    }
}
