package com.torbezo.camera.server.sambaaccesssmb;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.docscanner.scanner.utils.DiskUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import jcifs.CIFSContext;
import jcifs.CIFSException;
import jcifs.config.PropertyConfiguration;
import jcifs.context.BaseContext;
import jcifs.smb.NtlmPasswordAuthenticator;
import jcifs.smb.SmbFile;

/**
 * The app's SMB client (jcifs-ng, SMB2/3). Account.server is "host/share" or "host:port/share";
 * folders and files are addressed as smb://server/path.
 */
public class SMBConnection {
    private static SMBConnection instance;

    private final CIFSContext mBaseContext;
    private CIFSContext mContext;
    private String mServer;

    private SMBConnection() {
        Properties properties = new Properties();
        properties.setProperty("jcifs.smb.client.minVersion", "SMB202");
        properties.setProperty("jcifs.smb.client.maxVersion", "SMB311");
        try {
            mBaseContext = new BaseContext(new PropertyConfiguration(properties));
        } catch (CIFSException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SMBConnection getInstance() {
        if (instance == null) {
            instance = new SMBConnection();
        }
        return instance;
    }

    /**
     * Tests the login on a background thread and sends 1 to the handler when the share can be
     * listed, 0 otherwise.
     */
    public void initiateConnection(Account account, Handler handler) {
        new Thread(() -> handler.sendEmptyMessage(connect(account) != null ? 1 : 0)).start();
    }

    /**
     * Tests the login on the calling thread and keeps the server and credentials for
     * createFolder and uploadFile.
     */
    public boolean initiateConnectionWithUpload(Account account) {
        CIFSContext context = connect(account);
        if (context == null) {
            return false;
        }
        mContext = context;
        mServer = account.server;
        return true;
    }

    private CIFSContext connect(Account account) {
        CIFSContext context = mBaseContext.withCredentials(new NtlmPasswordAuthenticator(account.username, account.password));
        try (SmbFile share = new SmbFile("smb://" + account.server + "/", context)) {
            share.list();
            return context;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * path is relative to the share; true when the folder exists or was made.
     */
    public boolean createFolder(String path) {
        try (SmbFile folder = new SmbFile("smb://" + mServer + "/" + path + "/", mContext)) {
            if (!folder.exists()) {
                folder.mkdir();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * dirUrl is a folder URL ending in "/", as smb://server/path/.
     */
    public void uploadFile(String dirUrl, File file, String remoteName) throws IOException {
        try (SmbFile remote = new SmbFile(dirUrl + remoteName, mContext);
             InputStream in = new FileInputStream(file);
             OutputStream out = remote.getOutputStream()) {
            DiskUtils.copy(in, out);
        }
    }
}
