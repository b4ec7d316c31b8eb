package com.torbezo.camera.upload;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.flushWrites;
import static com.torbezo.camera.TestSupport.grid;
import static com.torbezo.camera.TestSupport.settle;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.StubSignInActivity;
import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.accounts.login.LoginDropboxActivity;
import com.torbezo.camera.accounts.login.LoginOneDriveActivity;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.repository.CFileRepository;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.document.DocumentActivity;
import com.torbezo.camera.files.activity.AccountListActivity;
import com.torbezo.camera.files.activity.FilesActivity;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.server.onedrive.OneDriveAccessManager;
import com.torbezo.camera.upload.dropbox.DropboxClient;
import com.torbezo.camera.upload.googledrive.GoogleDriveFileHolder;
import com.torbezo.camera.upload.googledrive.GoogleDriveServiceHelper;
import com.google.android.gms.tasks.Task;
import com.google.api.services.drive.Drive;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Numeric patient id used for every seeded row and the files intent; the uuid passed
     * separately names the server folder, so uuid "P-7" leads to P-7/PIC and P-7/DOC.
     */
    private static final int PATIENT = 7;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("cloud.stub.dir");
    }

    /** The intent a tap on a patient row builds. */
    private FilesActivity openFiles(String uuid) {
        Intent it = new Intent(app, FilesActivity.class)
                .putExtra("EXTRA_PATIENT_NAME", "Jansen Anna")
                .putExtra("EXTRA_PATIENT_ID", PATIENT)
                .putExtra("EXTRA_PATIENT_UUID", uuid)
                .putExtra("EXTRA_PATIENT_BIRTHDAY", 0L);
        // setup() runs the activity through create, start and resume, so its photo grid can be
        // read right away.
        return Robolectric.buildActivity(FilesActivity.class, it).setup().get();
    }

    private byte[] stored(String name, int size) throws Exception {
        // Every byte equals the size cast to a byte, so stored("a.jpg", 300) writes 300 bytes each
        // of 44 (300 - 256). Files of different sizes therefore differ in content, and the
        // returned array lets a test compare what was uploaded.
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) size);
        Files.write(new File(app.getFilesDir(), name).toPath(), bytes);
        return bytes;
    }

    private void samba(String password) throws Exception {
        // The server string is host:port/share, read from system properties, so the test needs a
        // Samba server configured for the run.
        String server = System.getProperty("smb.host") + ":" + System.getProperty("smb.port") + "/" + System.getProperty("smb.share");
        new AccountViewModel(app).insert(new Account(System.getProperty("smb.user"), password, server, "Office", Account.ACCOUNT_TYPE_SAMBA));
        // Flushed before returning so that the account list opened by a later upload already holds
        // this row.
        flushWrites();
    }

    /** Taps upload, picks the only account row and hands AccountListActivity's result back. */
    private static void uploadTo(Activity screen) {
        screen.findViewById(R.id.uploadButton).performClick();
        // The upload button must start AccountListActivity for a result; that pending intent is
        // reused both to build the list and to deliver its answer.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AccountListActivity.class.getName(), pick.intent.getComponent().getClassName());
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, pick.intent).setup().get();
        // Clicking the single account row both chooses it and finishes the list, as the next
        // assert requires.
        grid(list, R.id.account_list_view, 1).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not pass results between separately built activities, so the list's
        // result code and intent are handed to the screen by hand; this is what starts the upload.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // By the time the closing toast appears, the progress dialog of the upload must already be
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean shown(RecyclerView grid, int row, int icon) {
        return grid.getChildAt(row).findViewById(icon).getVisibility() == View.VISIBLE;
    }

    /** Both rows reloaded from the database: done icon on, check mark off. */
    private static void bothMarkedUploaded(RecyclerView grid) {
        // Both conditions are polled together, because the rows show the done icon and drop the
        // check mark only once the flags reloaded from the database reach the grid.
        waitFor(() -> shown(grid, 0, R.id.done_icon) && shown(grid, 1, R.id.done_icon)
                && !shown(grid, 0, R.id.checkView) && !shown(grid, 1, R.id.checkView));
    }

    @Test
    public void twoPhotosLandInThePatientsPicFolderOnTheSambaServer() throws Exception {
        samba(System.getProperty("smb.password"));
        CFileRepository repository = new CFileRepository(app);
        // Sizes 300 and 500 give the two photos distinct content, so each uploaded file can be
        // matched to its source bytes.
        byte[][] photos = {stored("a.jpg", 300), stored("b.jpg", 500)};
        repository.insert(new CFile("a.jpg", PATIENT, 0, 1000L, 0));
        repository.insert(new CFile("b.jpg", PATIENT, 1, 2000L, 0));
        flushWrites();
        FilesActivity files = openFiles("P-7");
        RecyclerView grid = grid(files, R.id.photos_view, 2);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();

        uploadTo(files);
        waitForToast("Done");
        flushWrites();
        bothMarkedUploaded(grid);
        // The predicate accepts the first list emitted, and every row in it must have is_upload
        // set to 1.
        assertTrue(await(repository.getFiles(PATIENT), l -> true).stream().allMatch(f -> f.is_upload == 1));
        File[] sent = new File(System.getProperty("smb.dir"), "P-7/PIC").listFiles();
        assertEquals(2, sent.length);
        // Sorting by name makes the order fixed; the side-0 photo then comes first with the FACE
        // CLOSED LIPS_ prefix, and the byte comparisons pair each file with its source.
        Arrays.sort(sent);
        assertTrue(sent[0].getName().startsWith("FACE CLOSED LIPS_"));
        assertArrayEquals(photos[0], Files.readAllBytes(sent[0].toPath()));
        assertArrayEquals(photos[1], Files.readAllBytes(sent[1].toPath()));
    }

    @Test
    public void anAccountAddedAfterAnUploadStartsNoFurtherUpload() throws Exception {
        samba(System.getProperty("smb.password"));
        CFileRepository repository = new CFileRepository(app);
        // Three photos for sides 0 to 2, sized 100 to 102 bytes, with dates 1000, 2000 and 3000.
        for (int side = 0; side < 3; side++) {
            stored(side + ".jpg", 100 + side);
            repository.insert(new CFile(side + ".jpg", PATIENT, side, 1000L * (side + 1), 0));
        }
        flushWrites();
        FilesActivity files = openFiles("P-10");
        RecyclerView grid = grid(files, R.id.photos_view, 3);
        grid.getChildAt(0).performClick();
        uploadTo(files);
        waitForToast("Done");
        flushWrites();
        // Only row 0 is uploaded here; rows 1 and 2 are selected afterwards and must stay unsent.
        waitFor(() -> shown(grid, 0, R.id.done_icon));
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();

        // Clears the earlier "Done" toast so the null check below sees only toasts caused by
        // adding the Dropbox account.
        ShadowToast.reset();
        new AccountViewModel(app).insert(new Account("", "", "", "Box", Account.ACCOUNT_TYPE_DROPBOX));
        flushWrites();
        // After adding an account with two rows still selected, no dialog, toast or further upload
        // may follow; the server keeps one file and one row keeps its upload flag.
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(System.getProperty("smb.dir"), "P-10/PIC").list().length);
        assertEquals(1, await(repository.getFiles(PATIENT), l -> true).stream().filter(f -> f.is_upload == 1).count());
    }

    /** One selected photo a.jpg of patient uuid goes to the only account: the failure shows and nothing is marked. */
    private void uploadFails(String uuid) throws Exception {
        // a.jpg is not written here; callers that want the file to exist call stored first, and
        // the others test a missing local file.
        CFileRepository repository = new CFileRepository(app);
        repository.insert(new CFile("a.jpg", PATIENT, 0, 1000L, 0));
        flushWrites();
        FilesActivity files = openFiles(uuid);
        RecyclerView grid = grid(files, R.id.photos_view, 1);
        grid.getChildAt(0).performClick();

        uploadTo(files);
        // After a failed upload the flag must stay 0 and the done icon must stay hidden, so the
        // failure leaves the row as it was.
        waitForToast("App cannot upload files.");
        flushWrites();
        assertEquals(0, await(repository.getFiles(PATIENT), l -> true).get(0).is_upload);
        assertFalse(shown(grid, 0, R.id.done_icon));
    }

    @Test
    public void aWrongSambaPasswordShowsTheFailureAndMarksNothing() throws Exception {
        samba("wrong");
        stored("a.jpg", 300);
        uploadFails("P-8");
        // A wrong password must fail before the patient folder is created on the share.
        assertFalse(new File(System.getProperty("smb.dir"), "P-8").exists());
    }

    @Test
    public void documentsSentWhileTheirScreenIsClosedAreStillMarked() throws Exception {
        samba(System.getProperty("smb.password"));
        // setupRootPath is called here because the document screen depends on the root path that
        // launch would set up.
        CFileManager.sharedManager().setupRootPath(app); // as MainActivity does at launch
        DocumentViewModel documents = new DocumentViewModel(app);
        stored("d.jpg", 100);
        documents.insert(new Document(PATIENT, "d.jpg", 1000L, 0));
        flushWrites();
        Intent it = new Intent(app, DocumentActivity.class)
                .putExtra(DocumentActivity.EXTRA_PATIENT_ID, PATIENT)
                .putExtra(DocumentActivity.EXTRA_PATIENT_ID_STRING, "P-12");
        ActivityController<DocumentActivity> screen = Robolectric.buildActivity(DocumentActivity.class, it).setup();
        RecyclerView grid = grid(screen.get(), R.id.documentListView, 1);
        settle();
        grid.getChildAt(0).performClick();
        uploadTo(screen.get());
        // Waiting for the progress dialog ensures the screen is destroyed while the upload is
        // still running, not before it starts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        screen.pause().stop().destroy(); // e.g. turned while the upload runs

        waitForToast("Done");
        flushWrites();
        // The flag is read from the database, not the grid, because the screen that started the
        // upload no longer exists.
        assertEquals(1, await(documents.getDocuments(PATIENT), l -> true).get(0).is_upload);
        assertEquals(1, new File(System.getProperty("smb.dir"), "P-12/DOC").list().length);
    }

    @Test
    public void aGoogleDriveAccountPickedBeforeTheListIsRecreatedIsReturned() throws Exception {
        AccountViewModel accounts = new AccountViewModel(app);
        accounts.insert(new Account("", "", "", "", Account.ACCOUNT_TYPE_GOOGLE_DRIVE));
        flushWrites();
        // The generated id is read back after the insert so the result the list returns can be
        // compared with it.
        int id = await(accounts.getAllAccounts(), l -> l.size() == 1).get(0).id;
        ActivityController<AccountListActivity> list = Robolectric.buildActivity(AccountListActivity.class).setup();
        grid(list.get(), R.id.account_list_view, 1).getChildAt(0).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(list.get()).getNextStartedActivityForResult();
        // recreate replaces the activity instance, so list.get() below is the new instance; it
        // must still return the account chosen before the sign-in.
        list.recreate(); // e.g. turned while the sign-in shows

        Activity google = Robolectric.buildActivity(StubSignInActivity.class, signIn.intent).setup().get();
        list.get().onActivityResult(signIn.requestCode, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        waitFor(list.get()::isFinishing);
        assertEquals(id, shadowOf(list.get()).getResultIntent().getIntExtra("id", -1));
    }

    @Test
    public void aSambaPhotoWhoseFileIsGoneShowsTheFailure() throws Exception {
        samba(System.getProperty("smb.password"));
        // Unlike the wrong-password test, no a.jpg is stored, so the failure comes from the local
        // file being absent.
        uploadFails("P-11");
    }

    /** A fresh shared manager, as after a launch with no account signed in. */
    private static void forget(Class<?> manager, String instance) throws Exception {
        Field field = manager.getDeclaredField(instance);
        field.setAccessible(true);
        // The target is null because the field is static; setAccessible lets it be cleared even
        // when it is not public.
        field.set(null, null);
    }

    @Test
    public void aOneDriveUploadWithNoAccountSignedInShowsTheFailure() throws Exception {
        // The OneDrive account row exists, but no client was created with the manager cleared, so
        // the upload must fail.
        forget(OneDriveAccessManager.class, "mInstance");
        new AccountViewModel(app).insert(new Account("local.user@localhost", "", "", "", Account.ACCOUNT_TYPE_ONE_DRIVE));
        flushWrites();
        stored("a.jpg", 300);
        uploadFails("P-12");
    }

    @Test
    public void aOneDrivePhotoWhoseFileIsGoneShowsTheFailure() throws Exception {
        System.setProperty("cloud.stub.dir", tmp.getRoot().getPath());
        LoginOneDriveActivity login = Robolectric.buildActivity(LoginOneDriveActivity.class).setup().get();
        // The client is created before the login button is tapped; settle lets that setup finish
        // before the tap.
        OneDriveAccessManager.getSharedManager().createClient(login); // as MainActivity does at launch
        settle();
        login.findViewById(R.id.btnSubmit).performClick();
        flushWrites();
        await(new AccountViewModel(app).getAllAccounts(), l -> l.size() == 1);
        // The OneDrive login leaves a signed-in account, but no a.jpg is stored, so this failure
        // comes from the missing file.
        uploadFails("P-13");
    }

    @Test
    public void theDriveHelperFillsANewPicReportsEachBatchOnceAndListsAFoldersSheets() throws Exception {
        System.setProperty("cloud.stub.dir", tmp.getRoot().getPath());
        // The Drive service is built with null arguments because the helper's calls in this test
        // reach only the local googledrive folder.
        GoogleDriveServiceHelper helper = new GoogleDriveServiceHelper(new Drive.Builder(null, null, null).build());
        File drive = new File(tmp.getRoot(), "googledrive");
        // Only the patient folder exists, so the first upload must create PIC inside it.
        assertTrue(new File(drive, "P-15").mkdir());
        List<Integer> reported = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Records each report's what value so the test can check both how many reports
                // arrive and their order.
                reported.add(msg.what);
            }
        };
        String photo = new File(app.getFilesDir(), "a.jpg").getPath();
        stored("a.jpg", 300);
        helper.uploadFiles(new ArrayList<>(Arrays.asList(new DriveFile("1.jpg", photo), new DriveFile("2.jpg", photo))), "P-15", handler);
        waitFor(() -> reported.size() == 1);
        assertEquals(2, new File(drive, "P-15/PIC").list().length);
        // The second batch has one existing photo and one path that does not exist.
        helper.uploadFiles(new ArrayList<>(Arrays.asList(new DriveFile("3.jpg", photo), new DriveFile("4.jpg", photo + ".gone"))), "P-15", handler);
        waitFor(() -> reported.size() >= 2);
        // settle gives any extra report time to arrive, so the exact list check proves each batch
        // reported only once: 1 for the complete batch and 0 for the one with a missing file.
        settle();
        assertEquals(Arrays.asList(1, 0), reported);

        assertTrue(new File(drive, "Sheets").mkdir());
        // A one-byte file is enough for the folder listing to return it by name.
        Files.write(new File(drive, "Sheets/list.xlsx").toPath(), new byte[1]);
        Task<ArrayList<GoogleDriveFileHolder>> sheets = helper.getFolderFileList("Sheets");
        waitFor(sheets::isComplete);
        assertEquals("list.xlsx", sheets.getResult().get(0).getName());
    }

    @Test
    public void documentsLandInTheDropboxDocFolderAndADeletedOneIsNotSentAgain() throws Exception {
        System.setProperty("cloud.stub.dir", tmp.getRoot().getPath());
        DropboxClient.getInstance().setupClient(app); // as MainActivity does at launch
        ActivityController<LoginDropboxActivity> login = Robolectric.buildActivity(LoginDropboxActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.root_folder_name)).setText("Clinic");
        login.get().findViewById(R.id.btnSubmit).performClick();
        // Pausing and resuming runs the login screen's resume step after the sign-in has started,
        // as returning from the sign-in would; only then does the account row appear.
        login.pause().resume();
        flushWrites();
        await(new AccountViewModel(app).getAllAccounts(), l -> l.size() == 1);

        DocumentViewModel documents = new DocumentViewModel(app);
        for (int i = 0; i < 3; i++) {
            stored("d" + i + ".jpg", 100 + i);
            documents.insert(new Document(PATIENT, "d" + i + ".jpg", 1000L * i, 0));
        }
        flushWrites();
        FilesActivity files = openFiles("P-9");
        files.findViewById(R.id.documentButton).performClick();
        Intent it = shadowOf(files).getNextStartedActivityForResult().intent;
        // The document screen is built from the intent FilesActivity started, so it receives the
        // patient extras that screen passes.
        DocumentActivity screen = Robolectric.buildActivity(DocumentActivity.class, it).setup().get();
        RecyclerView grid = grid(screen, R.id.documentListView, 3);
        grid.getChildAt(0).performClick();
        screen.findViewById(R.id.deleteButton).performClick();
        flushWrites();
        // Waits until the grid holds two rows after the delete, so the taps below select only the
        // documents that remain.
        grid(screen, R.id.documentListView, 2);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();

        uploadTo(screen);
        waitForToast("Done");
        flushWrites();
        bothMarkedUploaded(grid);
        String[] sent = new File(tmp.getRoot(), "dropbox/Clinic/P-9/DOC").list();
        assertEquals(2, sent.length);
        assertTrue(sent[0].startsWith("Document_"));
        screen.findViewById(R.id.uploadButton).performClick();
        // With the rows uploaded and their check marks cleared, a further tap on upload must not
        // open the account list.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }
}
