/*
 * Robolectric tests of the document scanner camera and the pieces it is built from. Most tests
 * start the activity for patient 7 and drive it through the shadow camera. They feed synthetic
 * NV21 preview frames, click the toolbar, flash and menu items, or send touches straight to the
 * pinch detector; saved pages are then read back through the documents of that patient. Other
 * tests build DetectEngine or the bounds view on their own with a chosen screen size and rotation.
 * tearDown closes whatever activity the last start() left open.
 */
package com.torbezo.camera.camera;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.preference.SwitchPreference;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.docscanner.scanner.camera.ScanCameraActivity;
import com.torbezo.camera.docscanner.scanner.camera.camerakit.ScanCamera;
import com.torbezo.camera.docscanner.scanner.camera.core.DetectEngine;
import com.torbezo.camera.docscanner.scanner.camera.task.DetectStateQueue;
import com.torbezo.camera.docscanner.scanner.camera.view.DocumentBoundsDetectionCameraView;
import com.torbezo.camera.docscanner.scanner.camera.view.DocumentBoundsDrawView;
import com.torbezo.camera.docscanner.scanner.camera.view.timerbutton.TimerFloatingActionButton;
import com.torbezo.camera.document.DocumentActivity;

import zallenix.doccrop.ZDocDetect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentScanCameraActivityTest {
    private Application app;
    /**
     * Holds the activity started by the latest start(); a test that restarts replaces it, and
     * tearDown closes it.
     */
    private ActivityController<DocumentScanCameraActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Null when a test never calls start(), as the engine and view tests do.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private Activity start() {
        // Patient 7 matches the id that documents(count) and the document list below read back.
        Intent intent = new Intent(app, DocumentScanCameraActivity.class).putExtra("EXTRA_PATIENT_ID", 7);
        controller = Robolectric.buildActivity(DocumentScanCameraActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Reads the private camera wrapper declared on ScanCameraActivity, so the activity passed in
     * must be an instance of that class. It returns the underlying android Camera, whose shadow
     * can deliver preview frames and report parameters.
     */
    private static Camera camera(Activity activity) throws Exception {
        Field field = ScanCameraActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return ((ScanCamera) field.get(activity)).getCamera();
    }

    /** A 640x480 NV21 preview frame: dark, with a bright 400x360 page at (120, 60) when page is set. */
    static byte[] frame(boolean page) {
        // With page set, the bright area spans 120..520 by 60..420, that is 400 wide and 360 tall;
        // without it, the rectangle is empty and the frame is all dark.
        return page ? frame(120, 60, 520, 420) : frame(0, 0, 0, 0);
    }

    /** A 640x480 NV21 preview frame: dark, with a bright page from (left, top) to (right, bottom). */
    static byte[] frame(int left, int top, int right, int bottom) {
        // NV21 holds a 640x480 luma plane of 307200 bytes, followed by half as many bytes of
        // interleaved chroma, for 460800 bytes in all. Filling with 128 makes the chroma neutral
        // grey. The loop then overwrites only the luma plane: 220 inside the half-open rectangle
        // and 30 outside it.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                frame[y * 640 + x] = (byte) (x >= left && x < right && y >= top && y < bottom ? 220 : 30);
            }
        }
        return frame;
    }

    private List<Document> documents(int count) throws Exception {
        TestSupport.flushWrites();
        // Flushes pending writes, then waits until patient 7 has exactly count documents.
        return await(new DocumentViewModel(app).getDocuments(7), l -> l.size() == count);
    }

    @Test
    public void pageHeldStillIsCapturedCroppedAndSaved() throws Exception {
        Activity activity = start();
        Camera camera = camera(activity);
        TimerFloatingActionButton shutter = activity.findViewById(R.id.takePictureView);
        byte[] page = frame(true);
        // Feeds the same frame on each poll, as a camera would for a steady scene. It stops once
        // the shutter's countdown animator exists, meaning the hold-still capture has begun.
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(page);
            return shutter.mTimerAnimator != null;
        });
        assertEquals(app.getString(R.string.scanner_notification_message_hold_still),
                ((TextView) activity.findViewById(R.id.messageView)).getText().toString());
        // Waiting for one document covers the countdown, the capture and the save.
        Document document = documents(1).get(0);
        // The portrait picture holds the page turned upright: 360x400, cropped to the page alone.
        Bitmap saved = BitmapFactory.decodeFile(new File(app.getFilesDir(), document.filename).getPath());
        assertEquals(360, saved.getWidth(), 3);
        assertEquals(400, saved.getHeight(), 3);
        // The corners and the centre must all be bright, with red close to luma 220. A dark margin
        // left over from the background would fail the corner checks.
        for (int[] p : new int[][]{{4, 4}, {180, 200}, {355, 395}}) {
            assertTrue(Color.red(saved.getPixel(p[0], p[1])) > 180);
        }

        // Listed among the patient's documents.
        Intent intent = new Intent(app, DocumentActivity.class).putExtra("EXTRA_PATIENT_ID", 7).putExtra("EXTRA_PATIENT_ID_STRING", "P7");
        // The document list for patient 7 must show the new page as its single row.
        RecyclerView list = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get().findViewById(R.id.documentListView);
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void frameWithoutPageAsksToScanManually() throws Exception {
        Activity activity = start();
        Camera camera = camera(activity);
        TextView message = activity.findViewById(R.id.messageView);
        String manually = app.getString(R.string.scanner_notification_message_scan_manually);
        byte[] empty = frame(false);
        // An all-dark frame is fed until the message switches to asking for a manual scan; the
        // help view must then be visible too.
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(empty);
            return manually.equals(message.getText().toString());
        });
        assertTrue(activity.findViewById(R.id.helpView).isShown());
    }

    @Test
    public void flashButtonCyclesAutoOnOff() throws Exception {
        Activity activity = start();
        // Three clicks must set the flash mode to auto, then on, then off, read back from the
        // camera parameters after each click.
        for (String mode : new String[]{"auto", "on", "off"}) {
            activity.findViewById(R.id.flashView).performClick();
            assertEquals(mode, camera(activity).getParameters().getFlashMode());
        }
    }

    @Test
    public void autoCaptureTurnedOffInSettingsIsKept() throws Exception {
        Activity activity = start();
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuSettings, 0);
        // Idling the main looper lets the fragment transaction commit before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_settings);
        ListView list = settings.getView().findViewById(android.R.id.list);
        // Row 0 is the category, row 1 the auto-capture switch.
        list.performItemClick(null, 1, 0);
        // The value defaults to true, so reading false proves the click wrote it to the
        // scannerPref file.
        assertFalse(app.getSharedPreferences("scannerPref", 0).getBoolean("pref_auto_capture", true));

        // Closing this activity and starting a new one checks that the stored value, not leftover
        // screen state, drives the switch.
        controller.pause().stop().destroy();
        activity = start();
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuSettings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_settings);
        assertFalse(((SwitchPreference) settings.findPreference(app.getString(R.string.pref_key_auto_capture_enable))).isChecked());
    }

    /** Two fingers on a line, left and right; a pointer action's index is that of the second. */
    private static MotionEvent fingers(int action, float left, float right) {
        // Pointer ids stay 0 and 1 in every event, so the detector tracks the same two fingers.
        // Both lie on y = 300, which makes the span the horizontal distance right minus left.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? left : right;
            coords[i].y = 300;
        }
        // ACTION_DOWN carries only the first finger; every other action carries both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void pinchMovesZoomFromWhereItIs() throws Exception {
        Activity activity = start();
        Camera camera = camera(activity);
        Camera.Parameters params = camera.getParameters();
        // Makes the shadow camera report zoom support up to 30 and start at 10, so the pinch must
        // move zoom from 10 rather than from zero.
        params.set("zoom-supported", "true");
        params.set("max-zoom", 30);
        params.setZoom(10);
        camera.setParameters(params);
        // The events go straight to the camera view's private scale detector, bypassing the view's
        // own touch dispatch.
        Field field = DocumentBoundsDetectionCameraView.class.getDeclaredField("mScaleGestureDetector");
        field.setAccessible(true);
        ScaleGestureDetector pinch = (ScaleGestureDetector) field.get(activity.findViewById(R.id.cameraView));

        // The fingers spread from 400 to 460 apart, a few events of about 5% each.
        pinch.onTouchEvent(fingers(MotionEvent.ACTION_DOWN, 300, 700));
        // Pointer index 1, shifted into the action, marks the second finger going down.
        pinch.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 700));
        // Spreads of 20, 40 and 60 give spans of 420, 440 and 460. Each step is about 1.05 times
        // the last, and the whole pinch is 1.15 times the start; zoom must then rise above 10 but
        // stay below 20.
        for (float spread = 20; spread <= 60; spread += 20) {
            pinch.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 300 - spread / 2, 700 + spread / 2));
        }
        int zoom = camera.getParameters().getZoom();
        assertTrue("zoom " + zoom, zoom > 10 && zoom < 20);
    }

    /** An engine on the camera's 640x480 preview, shown on a screen of the given size and turn. */
    private static DetectEngine engine(ZDocDetect.Rotate rotate, int screenWidth, int screenHeight) {
        // Overriding getRotateMode lets each test pick the turn without a device orientation; the
        // screen size comes from setScreenResolution.
        ScanCamera camera = new ScanCamera(RuntimeEnvironment.getApplication()) {
            @Override
            public ZDocDetect.Rotate getRotateMode() {
                return rotate;
            }
        };
        camera.setScreenResolution(new Point(screenWidth, screenHeight));
        return new DetectEngine(camera);
    }

    @Test
    public void pageBoundsTurnWithTheScreen() {
        // A page in the top-left of the preview: turned clockwise it lands top-right on the
        // portrait screen, turned counter-clockwise bottom-left.
        byte[] page = frame(40, 40, 300, 200);
        float[] points = new float[8];
        // The engine must return true for this frame. The four corner pairs written to points must
        // then all fall in the right half (x above 240) and top half (y above 320 is excluded) of
        // a 480x640 portrait screen.
        assertTrue(engine(ZDocDetect.Rotate.rot_right, 640, 480).onProcessFrame(page, points, new float[8]));
        for (int p = 0; p < 4; p++) {
            assertTrue(points[p * 2] > 240 && points[p * 2 + 1] < 320);
        }
        // Reuses the same points array; the counter-clockwise call overwrites it, and every corner
        // must land in the left half and the bottom half.
        assertTrue(engine(ZDocDetect.Rotate.rot_left, 640, 480).onProcessFrame(page, points, new float[8]));
        for (int p = 0; p < 4; p++) {
            assertTrue(points[p * 2] < 240 && points[p * 2 + 1] > 320);
        }
    }

    @Test
    public void pageFillingMostOfThePreviewIsNotSmallOnALargerScreen() {
        // The 400x360 page covers almost half the 640x480 preview; the screen is 1920x1080.
        DetectStateQueue.getInstance().clear();
        // The page is 144000 of the 307200 preview pixels, about 47%. Once the frame is processed,
        // the queue must be in the detecting state on a 1920x1080 screen.
        assertTrue(engine(ZDocDetect.Rotate.rot_normal, 1920, 1080).onProcessFrame(frame(true), new float[8], new float[8]));
        assertEquals(DetectStateQueue.STATE_DETECTING, DetectStateQueue.getInstance().getState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boundsViewMadeInCodeDrawsTheBounds() {
        // Built with only a context, as code would create it, laid out at 200x200 with a square of
        // bounds from 20 to 180.
        DocumentBoundsDrawView view = new DocumentBoundsDrawView(app);
        view.layout(0, 0, 200, 200);
        view.setRegionBounds(new float[]{20, 20, 180, 20, 180, 180, 20, 180});
        view.updateRegionBounds();
        // Idling for a second lets updates posted to the main looper run before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // A drawn centre pixel must not be fully transparent, so something was painted inside the
        // bounds.
        assertTrue(Color.alpha(drawn.getPixel(100, 100)) > 0);
    }

    /**
     * Writes a 640x480 JPEG at quality 95, dark with a white width-by-height rectangle at (100,
     * 100), and returns a file URI for it.
     */
    private static Uri drawnPage(File dir, String name, int width, int height) throws Exception {
        int[] pixels = new int[640 * 480];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % 640, y = i / 640;
            pixels[i] = x >= 100 && x < 100 + width && y >= 100 && y < 100 + height ? Color.WHITE : Color.rgb(30, 30, 30);
        }
        Bitmap image = Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void twoPickedImagesAreImportedAsPages() throws Exception {
        Activity activity = start();
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuFiles, 0);
        // The files menu item must start a GET_CONTENT picker for a result; its intent is reused
        // when the result is fed back.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // Two picked images arrive as ClipData items: a 300x200 landscape page and a 200x300
        // portrait page.
        ClipData clip = ClipData.newRawUri("pages", drawnPage(app.getCacheDir(), "a.jpg", 300, 200));
        clip.addItem(new ClipData.Item(drawnPage(app.getCacheDir(), "b.jpg", 200, 300)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);

        List<Document> documents = documents(2);
        int landscape = 0;
        for (Document document : documents) {
            Bitmap page = BitmapFactory.decodeFile(new File(app.getFilesDir(), document.filename).getPath());
            landscape += page.getWidth() > page.getHeight() ? 1 : 0;
            // Each saved page must be cropped to its white rectangle, so width plus height is 300
            // + 200 = 500, within 4 pixels. Exactly one page is wider than tall, so each keeps its
            // own orientation.
            assertEquals(500, page.getWidth() + page.getHeight(), 4);
        }
        assertEquals(1, landscape);
    }
}
