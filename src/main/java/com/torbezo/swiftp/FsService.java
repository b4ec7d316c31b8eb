/*
 * Starts and stops one static Apache FtpServer and reports each outcome by broadcast. start builds
 * the user and port from string resources and installs an Ftplet that passes each finished
 * upload's real file to AutoPatientImporter. isRunning reads the same static field that start sets
 * and stop clears, and getLocalInetAddress finds a local IPv4 address from Wi-Fi or any interface.
 */
package com.torbezo.swiftp;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.torbezo.App;
import com.torbezo.camera.R;
import com.torbezo.camera.ftpserver.AutoPatientImporter;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.net.SocketException;
import java.util.Collections;

/**
 * The app's FTP server (Apache FtpServer). Serves external storage / root_dir_default to one user,
 * broadcasts its state, and hands every finished upload to AutoPatientImporter.
 */
public class FsService {
    /**
     * Null while no server is started; start sets it, and a failed start or stop clears it.
     */
    private static FtpServer server;

    public static boolean isRunning() {
        return server != null && !server.isStopped();
    }

    public static void start() {
        Context context = App.getInstance();
        try {
            File home = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.root_dir_default));
            home.mkdirs();
            BaseUser user = new BaseUser();
            user.setName(context.getString(R.string.username_default));
            user.setPassword(context.getString(R.string.password_default));
            user.setHomeDirectory(home.getAbsolutePath());
            // WritePermission lets the user write under the home directory, so FTP clients can
            // upload.
            user.setAuthorities(Collections.singletonList(new WritePermission()));

            ListenerFactory listener = new ListenerFactory();
            // A non-numeric port string throws NumberFormatException here, which the catch below
            // turns into the failure broadcast.
            listener.setPort(Integer.parseInt(context.getString(R.string.portnumber_default)));
            FtpServerFactory factory = new FtpServerFactory();
            factory.addListener("default", listener.createListener());
            factory.getUserManager().save(user);
            factory.getFtplets().put("import", new DefaultFtplet() {
                @Override
                public FtpletResult onUploadEnd(FtpSession session, FtpRequest request) throws FtpException {
                    // The upload argument is a path as the FTP user sees it; the session's file
                    // system view maps it to the real file under the home directory.
                    File file = (File) session.getFileSystemView().getFile(request.getArgument()).getPhysicalFile();
                    AutoPatientImporter.importFile(App.getInstance(), file.getAbsolutePath());
                    // DEFAULT lets the server go on with its normal reply after the import call.
                    return FtpletResult.DEFAULT;
                }
            });
            server = factory.createServer();
            server.start();
            context.sendBroadcast(new Intent("com.torbezo.swiftp.FTPSERVER_STARTED"));
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so isRunning reports false after a failure in any step above.
            server = null;
            context.sendBroadcast(new Intent("com.torbezo.swiftp.FTPSERVER_FAILEDTOSTART"));
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        // The stopped broadcast goes out even when no server was running.
        App.getInstance().sendBroadcast(new Intent("com.torbezo.swiftp.FTPSERVER_STOPPED"));
    }

    /**
     * The Wi-Fi address, else the first non-loopback IPv4 address of any interface; null if none.
     */
    public static InetAddress getLocalInetAddress() {
        WifiManager wifi = (WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi.getConnectionInfo().getIpAddress();
        try {
            // Zero means Wi-Fi reports no address, so the interface scan below is tried.
            if (ip != 0) {
                // WifiManager gives the address low byte first: 0x0101A8C0 becomes bytes C0 A8 01
                // 01, that is 192.168.1.1.
                return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
            }
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The first non-loopback IPv4 address found is returned; IPv6 addresses are
                    // passed over.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address;
                }
            }
        } catch (UnknownHostException | SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
