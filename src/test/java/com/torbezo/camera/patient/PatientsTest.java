package com.torbezo.camera.patient;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.flushWrites;
import static com.torbezo.camera.TestSupport.settle;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbezo.camera.LaunchTest;
import com.torbezo.camera.MainActivity;
import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.database.appRoomDatabase;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.PatientRepository;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Patients tab: search, sort, delete and the licence-gated import. */
@RunWith(RobolectricTestRunner.class)
public class PatientsTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    static int add(String first, String last, String patientId) throws Exception {
        Patient p = new Patient();
        p.firstname = first;
        p.lastname = last;
        p.patientId = patientId;
        PatientRepository patients = new PatientRepository(RuntimeEnvironment.getApplication());
        return appRoomDatabase.databaseWriteExecutor.submit(() -> (int) patients.insertPatient(p)).get();
    }

    /** Full names of the rows the list shows, top to bottom, once they match. */
    static List<String> rows(MainActivity main, List<String> expected) {
        RecyclerView list = main.findViewById(R.id.patientsView);
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.detail_full_name)).getText().toString());
            }
            return names.equals(expected);
        });
        return names;
    }

    static void menu(MainActivity main, int item) {
        ((MaterialToolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        waitFor(() -> true);
    }

    private void sortBy(int choice) {
        menu(main, R.id.menuSort);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void patientsAreFoundByPartOfANameAndSortedByNameOrIdWithTheChoiceKept() throws Exception {
        add("anna", "jansen", "30");
        add("hans", "peeters", "4");
        add("bert", "adams", "200");
        main = LaunchTest.launch();
        rows(main, List.of("Adams Bert", "Jansen Anna", "Peeters Hans"));

        menu(main, R.id.menuSearch);
        TextView search = main.findViewById(R.id.toolbarEditText);
        search.setText("an");
        rows(main, List.of("Jansen Anna", "Peeters Hans"));
        search.setText("ann");
        rows(main, List.of("Jansen Anna"));
        menu(main, R.id.menuClose);
        rows(main, List.of("Adams Bert", "Jansen Anna", "Peeters Hans"));

        sortBy(1);
        rows(main, List.of("Peeters Hans", "Jansen Anna", "Adams Bert"));
        main = LaunchTest.launch();
        rows(main, List.of("Peeters Hans", "Jansen Anna", "Adams Bert"));
        sortBy(0);
        rows(main, List.of("Adams Bert", "Jansen Anna", "Peeters Hans"));
    }

    @Test
    public void aPatientAddedAfterASearchIsClosedJoinsTheFullListAndNoSearchResultReturns() throws Exception {
        add("anna", "jansen", "1");
        add("bert", "adams", "2");
        main = LaunchTest.launch();
        rows(main, List.of("Adams Bert", "Jansen Anna"));
        menu(main, R.id.menuSearch);
        ((TextView) main.findViewById(R.id.toolbarEditText)).setText("jan");
        rows(main, List.of("Jansen Anna"));
        menu(main, R.id.menuClose);
        rows(main, List.of("Adams Bert", "Jansen Anna"));

        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(R.id.patientsView)).getAdapter();
        List<Integer> listed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listed.add(adapter.getItemCount());
            }
        });
        add("carl", "zeger", "3");
        settle();
        rows(main, List.of("Adams Bert", "Jansen Anna", "Zeger Carl"));
        assertTrue(listed.toString(), listed.stream().allMatch(count -> count == 3));
    }

    @Test
    public void aPatientDeletedFromTheListIsGoneWithItsDocuments() throws Exception {
        int id = add("anna", "jansen", "1");
        add("bert", "adams", "2");
        DocumentViewModel documents = new DocumentViewModel(app);
        documents.insert(new Document(id, "a.png", 1L, 0));
        flushWrites();
        await(documents.getDocuments(id), l -> l.size() == 1);
        main = LaunchTest.launch();
        RecyclerView list = main.findViewById(R.id.patientsView);
        rows(main, List.of("Adams Bert", "Jansen Anna"));
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(1).findViewById(R.id.delete_task_container).performClick(); // no position until the next layout
        assertNull(ShadowDialog.getLatestDialog());
        rows(main, List.of("Adams Bert", "Jansen Anna"));

        list.getChildAt(1).findViewById(R.id.delete_task_container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flushWrites();
        rows(main, List.of("Adams Bert"));
        assertTrue(await(documents.getDocuments(id), List::isEmpty).isEmpty());
    }

    @Test
    public void importIsRefusedWithoutALicence() {
        main = LaunchTest.launch();
        shadowOf(main).getNextStartedActivity();

        menu(main, R.id.import_patient);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.demo_warning_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
