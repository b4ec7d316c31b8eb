package com.torbezo.camera.document;

import static com.torbezo.camera.TestSupport.grid;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.files.manager.CFileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        CFileManager.sharedManager().setupRootPath(app);
    }

    /** A saved page of patient 7, as the scanner leaves it; returns its file name. */
    static String addPage(Application app) throws Exception {
        Bitmap page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        String name = DocumentManager.sharedDocument().savePhoto(app, page, true).mFileName + ".jpg";
        new DocumentViewModel(app).insert(new Document(7, name, System.currentTimeMillis(), 0));
        TestSupport.flushWrites();
        Thread.sleep(2);
        return name;
    }

    static DocumentActivity open(Application app) {
        Intent intent = new Intent(app, DocumentActivity.class).putExtra("EXTRA_PATIENT_ID", 7).putExtra("EXTRA_PATIENT_ID_STRING", "P7");
        return Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
    }

    @Test
    public void selectedDocumentIsDeleted() throws Exception {
        String older = addPage(app);
        String newer = addPage(app);
        DocumentActivity activity = open(app);
        RecyclerView list = activity.findViewById(R.id.documentListView);
        waitFor(() -> list.getChildCount() == 2);

        // Select mode is on at first: a tap selects the newest page, listed first.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.deleteButton).performClick();
        TestSupport.flushWrites();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(new File(app.getFilesDir(), newer).exists());
        assertTrue(new File(app.getFilesDir(), older).exists());
    }

    @Test
    public void checkMarksGoWithSelectModeAndATapBeforeTheNextLayoutIsIgnored() throws Exception {
        addPage(app);
        DocumentActivity activity = open(app);
        RecyclerView list = grid(activity, R.id.documentListView, 1);
        list.getChildAt(0).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.checkView).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.menuDocuments).performClick(); // view mode
        waitFor(() -> list.getChildAt(0).findViewById(R.id.checkView).getVisibility() == View.GONE);
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick(); // the cell has no position until the next layout
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void captureIsRefusedWithoutLicence() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DocumentActivity activity = open(app);
        activity.findViewById(R.id.captureButton).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.demo_warning_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
