/*
 * Tests the page editor of the document scanner, reached as a user would reach it, and two of its
 * views built in code. setUp saves a scanned page through DocumentManager. openEditor records that
 * page as a document of patient 7 and walks from the document list through the image viewer into
 * the editor. Tests then crop, turn and apply, or back out, and inspect the page file on disk. The
 * loupe and filter tests build their views directly.
 */
package com.torbezo.camera.docscanner.scanner.navigator;

import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.docscanner.scanner.editor.view.CropEditorView;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;
import com.torbezo.camera.docscanner.scanner.view.FilterSelectorView;
import com.torbezo.camera.document.DocumentActivity;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.imageviewer.ImageViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentEditActivityTest {
    private Application app;
    private File page;

    /** A scanned page: a 640x480 picture with a white 400x300 page at (100, 80), cropped to it. */
    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        CFileManager.sharedManager().setupRootPath(app);
        int[] pixels = new int[640 * 480];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % 640, y = i / 640;
            pixels[i] = x >= 100 && x < 500 && y >= 80 && y < 380 ? Color.WHITE : Color.rgb(30, 30, 30);
        }
        Bitmap picture = Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888);
        Bitmap crop = Bitmap.createBitmap(picture, 100, 80, 400, 300);
        // Corners run clockwise from the top-left, with the right and bottom edges inclusive:
        // 100..499 by 80..379 covers the 400x300 white page.
        ScanPhoto photo = DocumentManager.sharedDocument().savePhoto(app, picture, crop, new int[]{100, 80, 499, 80, 499, 379, 100, 379}, 0, true);
        // The saved image file is kept so tests can decode it or compare its bytes after editing.
        page = new File(DocumentManager.sharedDocument().getImagePath(app, photo));
    }

    /** As a user reaches it: the patient's documents in view mode, the page, the viewer's edit button. */
    private DocumentEditActivity openEditor() throws Exception {
        // The document row names the saved file, so the list, viewer and editor all open this
        // page.
        new DocumentViewModel(app).insert(new Document(7, page.getName(), System.currentTimeMillis(), 0));
        TestSupport.flushWrites();
        Intent intent = new Intent(app, DocumentActivity.class).putExtra("EXTRA_PATIENT_ID", 7).putExtra("EXTRA_PATIENT_ID_STRING", "P7");
        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        RecyclerView list = documents.findViewById(R.id.documentListView);
        waitFor(() -> list.getChildCount() == 1);
        ((Toolbar) documents.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuDocuments, 0);
        // Later steps need the cells laid out again after the mode switch.
        waitFor(() -> !list.isLayoutRequested()); // the cells are redrawn for view mode
        list.getChildAt(0).performClick();
        // Each screen is built from the intent the previous one started, so the extras pass along
        // as they would on a device.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(documents).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.editButton).performClick();
        DocumentEditActivity editor = Robolectric.buildActivity(DocumentEditActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        // The editor is ready once the crop view exists and the progress bar is gone.
        waitFor(() -> editor.findViewById(R.id.cropView) != null && editor.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return editor;
    }

    /**
     * One down, one move and one up, all stamped with the same time, drag a point from (x, y) by
     * (dx, dy).
     */
    private static void drag(View view, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Moves both top corners down by a third of the page's height, in view pixels. */
    private static void cropTopThird(DocumentEditActivity editor) {
        ((BottomNavigationView) editor.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_crop);
        CropEditorView crop = editor.findViewById(R.id.cropView);
        // The crop rectangle holds four corners as x,y pairs, with index 1 the top-left y and
        // index 7 the bottom-left y. For a 300-pixel-tall page shown at 1:1, a third is 100.
        float third = (crop.mCropRect[7] - crop.mCropRect[1]) / 3;
        // Drags the top-left corner (0, 1), then the top-right corner (2, 3), straight down.
        drag(crop, crop.mCropRect[0], crop.mCropRect[1], 0, third);
        drag(crop, crop.mCropRect[2], crop.mCropRect[3], 0, third);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loupeMagnifiesImageAndOutlineAlike() {
        // A 400x300 image, dark left of x=200 and white from it, shown 1:1.
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 400 >= 200 ? Color.WHITE : Color.rgb(30, 30, 30);
        }
        CropEditorView crop = new CropEditorView(app);
        crop.setImageBitmap(Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888));
        // The image size fields are set by hand because this view is not loaded through the editor
        // activity.
        crop.mImageWidth = 400;
        crop.mImageHeight = 300;
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 300);
        crop.setPageBounds(new float[]{100, 100, 300, 100, 300, 250, 100, 250});

        // The top-left corner held at (180, 150), 20 px left of the edge.
        long now = SystemClock.uptimeMillis();
        // Pressing on the top-left corner at (100, 100) grabs it, and the move holds it at (180,
        // 150).
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 180, 150, 0));
        Bitmap drawn = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        crop.draw(new Canvas(drawn));

        // The 120 px loupe sits top-right, 16 px in, centred on (324, 76): magnified twice, the
        // edge shows 40 px right of its centre.
        assertTrue(Color.red(drawn.getPixel(354, 76)) < 100);
        assertTrue(Color.red(drawn.getPixel(374, 76)) > 200);
    }

    @Test
    public void filterSelectorMadeInCodeIsMeasuredAndDrawn() {
        // The test passes if measuring, layout and drawing complete without throwing and the view
        // still reports itself selected.
        FilterSelectorView filter = new FilterSelectorView(app);
        filter.measure(View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        filter.layout(0, 0, 90, 120);
        filter.setSelected(true);
        filter.draw(new Canvas(Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888)));
        assertTrue(filter.isSelected());
    }

    @Test
    public void croppedTurnedAndAppliedPageIsRewritten() throws Exception {
        DocumentEditActivity editor = openEditor();
        cropTopThird(editor);
        ((BottomNavigationView) editor.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_rotate);
        editor.findViewById(R.id.rotateCw).performClick();
        // Turning runs with the progress bar showing; applying before it hides could act on the
        // unturned page.
        waitFor(() -> editor.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuApply, 0);
        waitFor(editor::isFinishing);

        // 400x200 of the page left, turned a quarter clockwise.
        Bitmap saved = BitmapFactory.decodeFile(page.getPath());
        // Cropping a third off the 400x300 page leaves 400x200, and a quarter turn makes it 200
        // wide and 400 tall, within 4 pixels.
        assertEquals(200, saved.getWidth(), 4);
        assertEquals(400, saved.getHeight(), 4);
        // Bright opposite corners show that no dark background was kept.
        assertTrue(Color.red(saved.getPixel(4, 4)) > 200 && Color.red(saved.getPixel(195, 395)) > 200);
        Bitmap thumb = BitmapFactory.decodeFile(page.getPath().replace(".jpg", "_thumb.jpg"));
        // The thumbnail sits next to the page with a _thumb suffix and keeps the same 1:2 shape,
        // width half of height.
        assertEquals(thumb.getHeight() / 2f, thumb.getWidth(), 2);
    }

    @Test
    public void backWithoutApplyLeavesThePage() throws Exception {
        // The page bytes are read before editing, so leaving through back must rewrite nothing,
        // byte for byte.
        byte[] before = Files.readAllBytes(page.toPath());
        DocumentEditActivity editor = openEditor();
        cropTopThird(editor);
        editor.onBackPressed();
        waitFor(editor::isFinishing);
        assertArrayEquals(before, Files.readAllBytes(page.toPath()));
    }
}
