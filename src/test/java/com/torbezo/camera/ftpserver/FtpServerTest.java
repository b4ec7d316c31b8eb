package com.torbezo.camera.ftpserver;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.flushWrites;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.PatientRepository;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.patient.RegisterPatientActivity;
import com.torbezo.swiftp.FsService;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
    private Application app;
    private PatientRepository patients;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        patients = new PatientRepository(app);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        FsService.stop();
    }

    @Test
    public void buttonStartsAndStopsTheServer() throws Exception {
        FtpServerActivity activity = Robolectric.setupActivity(FtpServerActivity.class);
        Button button = activity.findViewById(R.id.start_server_button);
        TextView address = activity.findViewById(R.id.ip_address_port_text_view);

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FsService.isRunning());
        assertEquals("Stop Server", button.getText().toString());
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals("127.0.0.1", address.getText().toString());
        login().disconnect();

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FsService.isRunning());
        assertEquals("Start Server", button.getText().toString());
    }

    @Test
    public void uploadedCsvImportsPatientsAndIsRemoved() throws Exception {
        Patient known = new Patient();
        known.patientId = "P2";
        known.lastname = "old";
        known.profile_photo_name = "";
        patients.insert(known);
        flushWrites();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String csv = "P2|peeters|bert|02/01/1975|||0470|bert@example.com||\n"
                + "P1|jansen|anna|05/03/1980|80030512345|011|0499|anna@example.com|first<br>visit|data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\n";

        File file = upload("patients.csv", csv);
        List<Patient> list = await(patients.fetchAll(), l -> l.size() == 2 && "peeters".equals(l.get(1).lastname));
        list.sort(Comparator.comparing(p -> p.patientId));
        assertFalse(file.exists());
        Patient anna = list.get(0);
        assertEquals("Jansen Anna", anna.getFullname());
        assertEquals("first\nvisit", anna.comment);
        assertTrue(new File(app.getFilesDir(), anna.profile_photo_name).isFile());
        assertEquals(known.patientId, list.get(1).patientId);
        assertEquals("0470", list.get(1).mobile);

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterPatientActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(anna.id, opened.getLongExtra("EXTRA_ACCOUNT_ID", -1));
        CFileManager.sharedManager().setupRootPath(app); // as MainActivity does at launch
        ImageView picture = Robolectric.buildActivity(RegisterPatientActivity.class, opened).setup().get()
                .findViewById(R.id.profile_picture_view);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 4);
    }

    @Test
    public void uploadThatIsNotCsvOrCannotBeReadIsLeftAlone() throws Exception {
        File file = upload("patients.txt", "P1|jansen|anna|05/03/1980||||||\n");
        assertTrue(file.exists());
        File broken = upload("broken.csv", "P1|\"jansen|anna|05/03/1980||||||\n");
        waitFor(() -> "Failed importing patients from CSV file".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(broken.exists());
        assertTrue(await(patients.fetchAll(), l -> true).isEmpty());
    }

    private FTPClient login() throws Exception {
        FTPClient ftp = new FTPClient();
        ftp.connect(InetAddress.getLoopbackAddress(), Integer.parseInt(app.getString(R.string.portnumber_default)));
        assertTrue(ftp.login(app.getString(R.string.username_default), app.getString(R.string.password_default)));
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    /** Uploads the text; the NOOP after it returns once the server has handled the upload's end. */
    private File upload(String name, String text) throws Exception {
        FsService.start();
        FTPClient ftp = login();
        assertTrue(ftp.storeFile(name, new ByteArrayInputStream(text.getBytes())));
        ftp.sendNoOp();
        ftp.disconnect();
        return new File(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.root_dir_default)), name);
    }
}
