/*
 * Tests the view models and repositories directly against a fresh database, with no screens
 * involved. Each test writes, calls flushWrites so queued background inserts land, then waits on
 * the returned LiveData until it holds the expected rows. Patients, capture files, documents and
 * accounts are covered, including search, per-patient filtering, bulk deletion and updates.
 */
package com.torbezo.camera.database;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.flushWrites;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.torbezo.camera.TestSupport;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.CFileRepository;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.patient.PatientsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The patient id is the two names joined, for example "annajansen".
     */
    private static Patient patient(String first, String last, String photo) {
        Patient p = new Patient();
        p.firstname = first;
        p.lastname = last;
        p.patientId = first + last;
        p.profile_photo_name = photo;
        return p;
    }

    @Test
    public void patientsInsertedAreSearchedByNameAndListed() throws Exception {
        PatientsViewModel model = new PatientsViewModel(app);
        model.insert(patient("anna", "jansen", "a.jpg"));
        model.insert(patient("bert", "peeters", "b.jpg"));
        flushWrites();

        // The search "ans" matches only jansen. The full name is expected as the capitalised last
        // name followed by the first name.
        List<Patient> found = await(model.searchPatientsWithPhoto("ans"), l -> !l.isEmpty());
        assertEquals(1, found.size());
        assertEquals("Jansen Anna", found.get(0).getFullname());
        assertEquals(2, await(model.fetchAll(), l -> l.size() == 2).size());
    }

    @Test
    public void photoRowIsFoundPerCaptureSide() throws Exception {
        CFileRepository files = new CFileRepository(app);
        // getFiles(7) counts two rows, and the side query returns only left.jpg. other.jpg shares
        // side 3 but belongs to 8, so the query must filter by both values.
        files.insert(new CFile("front.jpg", 7, 0, 1L, 0));
        files.insert(new CFile("left.jpg", 7, 3, 2L, 0));
        files.insert(new CFile("other.jpg", 8, 3, 3L, 0));
        flushWrites();

        List<CFile> side = await(files.getFileWithFaceSide(7, 3), l -> !l.isEmpty());
        assertEquals(1, side.size());
        assertEquals("left.jpg", side.get(0).filename);
        assertEquals(2, await(files.getFiles(7), l -> l.size() == 2).size());
    }

    @Test
    public void documentsAreRemovedWithTheirPatient() throws Exception {
        DocumentViewModel documents = new DocumentViewModel(app);
        documents.insert(new Document(5, "a.jpg", 1L, 0));
        documents.insert(new Document(5, "b.jpg", 2L, 0));
        documents.insert(new Document(6, "c.jpg", 3L, 0));
        flushWrites();
        await(documents.getDocuments(5), l -> l.size() == 2);

        // Both documents of patient 5 must go, while the one of patient 6 stays.
        documents.deleteWithPatientID(5);
        flushWrites();
        assertTrue(await(documents.getDocuments(5), List::isEmpty).isEmpty());
        assertEquals(1, await(documents.getDocuments(6), l -> l.size() == 1).size());
    }

    @Test
    public void accountsAddedChangedAndRemovedAreSeenThroughLiveData() throws Exception {
        AccountViewModel model = new AccountViewModel(app);
        model.insert(new Account("user", "pw", "host/share", "Office", Account.ACCOUNT_TYPE_SAMBA));
        flushWrites();
        // The row read back carries the id the database assigned, which update, fetchAccountById
        // and delete rely on.
        Account saved = await(model.getAllAccounts(), l -> l.size() == 1).get(0);

        saved.serverName = "Practice";
        model.update(saved);
        flushWrites();
        // The predicate also checks the name, because the LiveData may first deliver the row as it
        // was before the update landed.
        assertEquals("Practice", await(model.fetchAccountById(saved.id),
                l -> l.size() == 1 && "Practice".equals(l.get(0).serverName)).get(0).serverName);

        model.delete(saved);
        flushWrites();
        assertTrue(await(model.getAllAccounts(), List::isEmpty).isEmpty());
    }
}
