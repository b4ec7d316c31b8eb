/*
 * Robolectric launch test: launch() sets up the device state and starts MainActivity from the
 * launcher intent, and shownTab reads which fragment the navigation host has made primary. The
 * single test uses both. It checks the bottom tabs, the patients screen, the all-files access
 * request, the photo path and that the FTP server stays off, then clicks each tab and checks its
 * fragment. setUp gives each run a fresh database first.
 */
package com.torbezo.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torbezo.App;
import com.torbezo.camera.accounts.AccountFragment;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.patient.PatientsFragment;
import com.torbezo.camera.setting.SettingFragment;
import com.torbezo.swiftp.FsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the app from its launcher entry and reports what the first screen shows (README: Start the app). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        // Gives the test a fresh database before launch() builds the activity.
        TestSupport.freshDatabase();
    }

    /**
     * Starts the app as its launcher icon does, freshly installed (no all-files access yet) on a
     * device with an ANDROID_ID and shared storage (Robolectric leaves both unset).
     */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Denies all-files access, as on a fresh install; the test then expects the app to start
        // the settings page that grants it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d2f8a91c3e4b706");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume at once, so every device setting above must
        // already be in place.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The tab fragment the navigation host shows now. */
    public static Fragment shownTab(MainActivity main) {
        // An always-true condition just idles the main looper once, so pending fragment
        // transactions finish before the lookup.
        TestSupport.waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void launcherOpensPatientsAndEachTabOpensItsFragment() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = launch();

        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            tabs.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        RecyclerView list = main.findViewById(R.id.patientsView);
        TextView empty = main.findViewById(R.id.no_patients_view);
        // Either the patients list or its empty-state text shows once the patients load, and
        // either one ends the wait.
        TestSupport.waitFor(() -> list.isShown() || empty.isShown());
        // The printed lines only report what the launch showed; the assertions below decide the
        // result.
        System.out.println("Started " + app.getClass().getName() + ", then " + main.getClass().getName());
        System.out.println("Tabs: " + tabs + ", shown: " + menu.findItem(nav.getSelectedItemId()).getTitle());
        System.out.println("Patients list: " + list.getAdapter().getItemCount() + " patient(s)"
                + (empty.isShown() ? ", showing \"" + empty.getText() + "\"" : ""));

        assertTrue(app instanceof App);
        assertEquals(List.of("Patients", "Accounts", "Settings"), tabs);
        assertTrue(shownTab(main) instanceof PatientsFragment);
        // Photo paths resolve under the app's internal files directory.
        assertEquals(app.getFilesDir() + "/a.jpg", CFileManager.sharedManager().getPhotoPath("a.jpg"));
        // getNextStartedActivity gives the first intent the app started, which must be the request
        // for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(FsService.isRunning());

        // Each click goes through the bottom navigation, so shownTab is read again after every
        // switch.
        main.findViewById(R.id.navigation_account).performClick();
        assertTrue(shownTab(main) instanceof AccountFragment);
        main.findViewById(R.id.navigation_setting).performClick();
        assertTrue(shownTab(main) instanceof SettingFragment);
        main.findViewById(R.id.navigation_patients).performClick();
        assertTrue(shownTab(main) instanceof PatientsFragment);
    }
}
