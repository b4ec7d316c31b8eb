/*
 * Builds the app's main screen and starts its background services once, when the activity is
 * created. onCreate sets the file manager's root path, inflates the layout and ties the bottom
 * navigation bar to the navigation graph. It then creates the OneDrive and Dropbox clients and
 * starts a license check. It asks for storage access if it is missing and finally tries to start
 * the FTP server. Storage access has two paths: all-files access through a Settings screen on
 * Android 11 and later, and runtime read/write permissions on older versions.
 */
package com.torbezo.camera;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.torbezo.camera.R;
import com.torbezo.camera.common.LicenseUtils;
import com.torbezo.camera.common.NetworkUtils;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.databinding.ActivityMainBinding;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.server.onedrive.OneDriveAccessManager;
import com.torbezo.camera.setting.LicenseManager;
import com.torbezo.camera.upload.dropbox.DropboxClient;
import com.torbezo.swiftp.FsService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {
    private static final int PERMISSIONS_REQUEST_CODE = 12;
    /**
     * Request code sent with the runtime permission request used below Android 11, so that request
     * can be told apart when its result comes back.
     */
    private static final int STORAGE_PERMISSION_CODE = 23;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, so the file manager's root path is already set when
        // screens hosted by the navigation graph start using it.
        CFileManager.sharedManager().setupRootPath(this);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindowSides(binding.getRoot());

        BottomNavigationView navView = findViewById(R.id.nav_view);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_patients, R.id.navigation_account)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // The bottom bar now navigates to the matching destination when an item is tapped, and its
        // selected item follows the current destination.
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Create onedrive client
        OneDriveAccessManager.getSharedManager().createClient(this);

        // Setup license manager to start checking license
        String serialNumber = LicenseUtils.generateSerialNumber(LicenseUtils.getAndroidID(this));
        // The serial number is derived from the device's Android ID and stored before the license
        // manager gets its context and starts checking.
        LicenseUtils.setSerialNumber(this, serialNumber);
        LicenseManager.getInstance().setupContext(this);
        LicenseManager.getInstance().startCheckLicense(null);

        // Setup Dropbox
        DropboxClient.getInstance().setupClient(MainActivity.this);

        // Setup permissions
        if(!checkStoragePermissions()) {
            // The request is asynchronous, so startFtpServer below runs before the user has
            // answered it.
            requestForStoragePermissions();
        }

        // Start FTP server
        this.startFtpServer();
    }


    /**
     * On Android 11 and later only all-files access counts; older versions need both runtime
     * permissions.
     */
    public boolean checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {

            int write = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);

            // For example, read granted but write denied gives false, and onCreate then requests
            // both again.
            return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestForStoragePermissions() {


        //Android is 11 (R) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // All-files access can only be granted from a Settings screen. The first intent opens
            // this app's own page, and if launching it throws, the general all-files access list
            // is opened instead.
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                mStorageActivityResultLauncher.launch(intent);
            }catch (Exception e){
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                mStorageActivityResultLauncher.launch(intent);
            }
        }
        //Below android 11
        else {
            // Both permissions are requested together under STORAGE_PERMISSION_CODE.
            String[] permissionArray = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissionArray, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Registered in a field initializer so registration happens while the activity is being
     * constructed, before it is started, which the Activity Result API requires. The callback
     * ignores the result code and reads the grant again from Environment, then shows a toast only
     * when access is still missing.
     */
    private final ActivityResultLauncher<Intent> mStorageActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                //here we will handle the result of our intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //Android is 11 (R) or above
                    if (Environment.isExternalStorageManager()) {
                        //Manage External Storage Permissions Granted

                    } else {
                        Toast.makeText(MainActivity.this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Starts the FTP server only when Wi-Fi is enabled and the license is active. The isRunning
     * check keeps a repeated onCreate, such as after a rotation, from starting it a second time.
     */
    private void startFtpServer() {
        boolean isWifi = NetworkUtils.isWifiEnabled(this);
        if(!isWifi) {
            return;
        }

        boolean isActive = LicenseUtils.isActive(this);
        if(!isActive) {
            return;
        }

        if(!FsService.isRunning()) {
            FsService.start();
        }
    }
}
