/*
 * Screen for starting and stopping the FTP server run by FsService and showing the address it
 * listens on. A button toggles the server once Wi-Fi is confirmed on. The labels are redrawn from
 * FsService's state by updateRunningState, which runs on create, on resume and whenever a started,
 * stopped or failed broadcast arrives. The receiver is registered in onResume and removed in
 * onPause, so those updates arrive only while the screen is in the foreground. On create it also
 * makes sure a folder named by the root_dir_default string exists in external storage.
 */
package com.torbezo.camera.ftpserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torbezo.camera.R;
import com.torbezo.camera.common.NetworkUtils;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.databinding.ActivityFtpserverBinding;
import com.torbezo.swiftp.FsService;

import java.io.File;
import java.net.InetAddress;

public class FtpServerActivity extends AppCompatActivity {

    private Handler mHandler = new Handler();
    private ActivityFtpserverBinding binding;

    BroadcastReceiver mFsActionsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if (intent.getAction() == null) return;
            // Drops any callbacks or messages still queued on mHandler before the screen is
            // redrawn.
            mHandler.removeCallbacksAndMessages(null);
            updateRunningState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFtpserverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowUtils.fitWindow(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.startServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wi-Fi is required before either starting or stopping the server.
                if (!NetworkUtils.isWifiEnabled(FtpServerActivity.this)) {
                    Toast.makeText(FtpServerActivity.this,
                            "Please enable Wi-Fi to start the DentaPix server.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!FsService.isRunning()) {
                    FsService.start();
                } else {
                    FsService.stop();
                }

                // Shown right after the toggle; updateRunningState replaces it when a server
                // broadcast arrives.
                InetAddress address = FsService.getLocalInetAddress();
                if (address != null) {
                    binding.ipAddressPortTextView.setText(address.toString());
                }
            }
        });

        createFtpDirectory();
        updateRunningState();
    }

    private void createFtpDirectory() {
        String dirName = getString(R.string.root_dir_default);
        File sdCard = Environment.getExternalStorageDirectory();
        File ftpDirectory = new File(sdCard, dirName);

        if (!ftpDirectory.exists()) {
            // mkdirs also creates any missing parents, and its result is not checked.
            ftpDirectory.mkdirs();
        }
    }

    private void updateRunningState() {

        // The stopped look is set first, so a server that is running but has no address yet still
        // shows as stopped.
        binding.startServerButton.setText("Start Server");
        binding.ipAddressPortTextView.setVisibility(View.INVISIBLE);

        if (FsService.isRunning()) {
            InetAddress address = FsService.getLocalInetAddress();
            if (address == null)
                return;

            binding.ipAddressPortTextView.setText(address.getHostAddress());
            binding.startServerButton.setText("Stop Server");
            binding.ipAddressPortTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up any change that happened while the receiver was unregistered.
        updateRunningState();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torbezo.swiftp.FTPSERVER_STARTED");
        filter.addAction("com.torbezo.swiftp.FTPSERVER_STOPPED");
        filter.addAction("com.torbezo.swiftp.FTPSERVER_FAILEDTOSTART");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mFsActionsReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mFsActionsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(mFsActionsReceiver);
    }
}
