package com.torbezo.camera.patient;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.flushWrites;
import static com.torbezo.camera.TestSupport.waitFor;
import static com.torbezo.camera.patient.PatientsTest.add;
import static com.torbezo.camera.patient.PatientsTest.menu;
import static com.torbezo.camera.patient.PatientsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.torbezo.camera.LaunchTest;
import com.torbezo.camera.MainActivity;
import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.camera.ProfileCameraActivity;
import com.torbezo.camera.database.appRoomDatabase;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.PatientRepository;
import com.torbezo.camera.database.utils.DateConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;


/** RegisterPatientActivity reached from the Patients tab: register, edit, profile photo. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPatientTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.stub.image");
    }

    /** Opens the form the way the Patients tab starts it: from the add item, or from row 0's edit. */
    private RegisterPatientActivity openForm(boolean edit) {
        shadowOf(main).getNextStartedActivity();
        if (edit) {
            ((RecyclerView) main.findViewById(R.id.patientsView)).getChildAt(0)
                    .findViewById(R.id.edit_task_container).performClick();
        } else {
            menu(main, R.id.add_patient);
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterPatientActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterPatientActivity.class, started).setup().get();
    }

    private static void type(Activity form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    private static String text(Activity form, int field) {
        return ((TextView) form.findViewById(field)).getText().toString();
    }

    private static void save(Activity form) {
        ((MaterialToolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuRegister, 0);
    }

    private Patient stored() throws Exception {
        flushWrites();
        return await(new PatientRepository(app).fetchAll(), l -> l.size() == 1).get(0);
    }

    @Test
    public void aPatientRegisteredWithABirthdayAndAGeneratedIdIsListed() throws Exception {
        main = LaunchTest.launch();
        RegisterPatientActivity form = openForm(false);
        type(form, R.id.edit_first_name, "anna");
        type(form, R.id.edit_last_name, "jansen");
        type(form, R.id.edit_email, "anna@example.org");
        form.findViewById(R.id.birthday_picker_view).performClick();
        waitFor(() -> true);
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) form.getSupportFragmentManager().findFragmentByTag("TAG_BIRTHDAY_PICKER");
        String header = picker.getHeaderText();
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        waitFor(() -> true);
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        assertEquals(header, text(form, R.id.birthday_display_view));
        form.findViewById(R.id.refresh_button).performClick();
        String patientId = "Jansen Anna " + DateConverter.toDashedDate(today);
        assertEquals(patientId, text(form, R.id.edit_patient_id));
        save(form);
        assertTrue(form.isFinishing());

        Patient saved = stored();
        assertEquals(today, saved.birthday);
        assertEquals("anna@example.org", saved.email);
        rows(main, List.of("Jansen Anna"));
        assertEquals(patientId, text(main, R.id.detail_patient_id));
    }

    @Test
    public void saveIsRefusedWithAnEmptyPatientId() throws Exception {
        main = LaunchTest.launch();
        RegisterPatientActivity form = openForm(false);
        type(form, R.id.edit_first_name, "anna");
        save(form);
        assertEquals("Please write patient ID", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        flushWrites();
        assertTrue(await(new PatientRepository(app).fetchAll(), l -> true).isEmpty());
    }

    @Test
    public void anEditedPatientIsSavedAndListed() throws Exception {
        add("anna", "jansen", "7");
        main = LaunchTest.launch();
        rows(main, List.of("Jansen Anna"));
        RegisterPatientActivity form = openForm(true);
        waitFor(() -> text(form, R.id.edit_last_name).equals("jansen"));
        assertEquals("7", text(form, R.id.edit_patient_id));
        type(form, R.id.edit_last_name, "janssens");
        type(form, R.id.edit_phone_number, "012 34 56");
        save(form);
        assertTrue(form.isFinishing());
        assertEquals("012 34 56", stored().phone);
        rows(main, List.of("Janssens Anna"));
    }

    private ImageView listedImage() {
        return ((RecyclerView) main.findViewById(R.id.patientsView)).getChildAt(0).findViewById(R.id.patient_image);
    }

    /** Whether the view shows the red picture the test put before the camera (JPEG: nearly red). */
    private static boolean showsRed(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16;
    }

    @Test
    public void aProfilePhotoTakenIsShownForThePatientAndClearedAgain() throws Exception {
        File made = new File(app.getCacheDir(), "face.png");
        // The list row's size, so Glide shows it unscaled (Robolectric's legacy graphics draw no scaled bitmaps).
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(made)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.stub.image", made.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        add("anna", "jansen", "7");
        main = LaunchTest.launch();
        rows(main, List.of("Jansen Anna"));

        RegisterPatientActivity form = openForm(true);
        form.findViewById(R.id.profile_picture_view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ProfileCameraActivity.class.getName(), request.intent.getComponent().getClassName());
        ProfileCameraActivity camera = Robolectric.buildActivity(ProfileCameraActivity.class, request.intent).setup().get();
        camera.findViewById(R.id.capture_button).performClick();
        waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String name = shadowOf(camera).getResultIntent().getStringExtra("EXTRA_CAPTURE_FILE_NAME");
        assertTrue(new File(app.getFilesDir(), name).isFile());
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        ImageView picture = form.findViewById(R.id.profile_picture_view);
        assertTrue(showsRed(picture));
        save(form);
        assertEquals(name, stored().profile_photo_name);
        rows(main, List.of("Jansen Anna"));
        waitFor(() -> showsRed(listedImage()));

        form = openForm(true);
        ImageView shown = form.findViewById(R.id.profile_picture_view);
        waitFor(() -> showsRed(shown));
        form.findViewById(R.id.delete_profile).performClick();
        assertEquals(R.drawable.blank_person, shadowOf(shown.getDrawable()).getCreatedFromResId());
        save(form);
        flushWrites();
        await(new PatientRepository(app).fetchAll(), l -> "".equals(l.get(0).profile_photo_name));
        rows(main, List.of("Jansen Anna"));
        waitFor(() -> !showsRed(listedImage()));
    }
}
