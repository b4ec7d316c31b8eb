/*
 * Creates folders and uploads files in OneDrive through Microsoft Graph. createGraphClient must be
 * called first: createFolder and uploadFiles use mGraphClient, which stays null until then. The
 * client's auth provider asks the shared OneDrive access manager for a token only when none is
 * cached or the cached one has expired. The callback stores the token and its expiry before it
 * releases the waiting request.
 */
package com.torbezo.camera.upload.onedrive;

import com.torbezo.camera.server.onedrive.OneDriveAccessManager;
import com.torbezo.camera.upload.DriveFile;
import com.microsoft.graph.authentication.IAuthenticationProvider;
import com.microsoft.graph.models.DriveItem;
import com.microsoft.graph.models.Folder;
import com.microsoft.graph.requests.GraphServiceClient;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import okhttp3.Request;

/**
 * Calls Microsoft Graph through a client whose auth provider fetches a token and then reuses it
 * until it expires.
 */
public class OneDriveServiceHelper {
    private static final String TAG = "OneDriveServiceHelper";
    private String mCachedAccessToken = "";
    /**
     * An expiry at the epoch, together with the empty token, makes the first request fetch a
     * token.
     */
    private Date mCachedTokenExpiresOn = new Date(0);
    private GraphServiceClient<Request> mGraphClient;

    public void createGraphClient()
    {
        IAuthenticationProvider authenticationProvider = new IAuthenticationProvider() {
            @Override
            public CompletableFuture<String> getAuthorizationTokenAsync(URL url) {
                // An empty cache or an expired token triggers a token request. The returned future
                // stays pending until the callback completes it.
                if (mCachedAccessToken.isEmpty() || !new Date().before(mCachedTokenExpiresOn)) {
                    CompletableFuture<String> authToken = new CompletableFuture<>();

                    // Each request that finds no valid token starts its own acquisition, since the
                    // cache is filled only when a callback succeeds.
                    OneDriveAccessManager.getSharedManager().acquireToken(getAuthInteractiveCallback(authToken));
                    return authToken;
                } else {
                    // Until the cached token expires, every request reuses it.
                    return CompletableFuture.completedFuture(mCachedAccessToken);
                }
            }
        };
        mGraphClient = GraphServiceClient.builder().authenticationProvider(authenticationProvider).buildClient();
    }

    private AuthenticationCallback getAuthInteractiveCallback(final CompletableFuture<String> authToken) {
        return new AuthenticationCallback() {

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                // The cache is updated before the future completes, so requests made after this
                // one see the new token.
                mCachedAccessToken = authenticationResult.getAccessToken();
                mCachedTokenExpiresOn = authenticationResult.getExpiresOn();
                authToken.complete(mCachedAccessToken);
            }

            @Override
            public void onError(MsalException exception) {
                // Error and cancel both complete the future exceptionally, so the Graph request
                // waiting for the token fails.
                authToken.completeExceptionally(exception);
            }

            @Override
            public void onCancel() {
                authToken.completeExceptionally(new Exception("Authentication canceled."));
            }
        };
    }

    public String createFolder(String folder){
        return createFolder(mGraphClient, folder);
    }

    private void test(GraphServiceClient<Request> graphClient, String folder){
        DriveItem item = graphClient.me().drive().root().itemWithPath("").buildRequest().get();

    }

    /**
     * Always makes a new folder named folder directly under the drive root, then a PIC folder
     * inside it, and returns the PIC folder's id; returns null when either created item has no id.
     */
    private String createFolder(GraphServiceClient<Request> graphClient, String folder){
        DriveItem driveItem = new DriveItem();
        driveItem.name = folder;
        driveItem.folder = new Folder();

        DriveItem folder_file = graphClient.me().drive().root().children().buildRequest().post(driveItem);
        if (folder_file.id == null){
            return null;
        }

        DriveItem pic_item = new DriveItem();
        pic_item.name = "PIC";
        pic_item.folder = new Folder();

        DriveItem pic_file = graphClient.me().drive().items(folder_file.id).children().buildRequest().post(pic_item);
        if (pic_file.id == null){
            return null;
        }

        return pic_file.id;
    }

    /**
     * Returns false when any file failed to upload.
     */
    public boolean uploadFiles(String folder, ArrayList<DriveFile> files) {
        boolean uploaded = true;
        for (int i = 0; i < files.size(); i++) {
            DriveFile file = files.get(i);
            try {
                // The whole file is held in memory and sent in one request as the content of the
                // item at folder/file name.
                byte[] raw_bytes = getBytesFromFile(file.mFilePath);
                mGraphClient.me().drive().items(folder).itemWithPath(file.mFileName).content().buildRequest().put(raw_bytes);
                // The 100 ms pause also runs after the last file, and an interrupted sleep counts
                // as a failed file.
                Thread.sleep(100);
            } catch (Exception e) {
                uploaded = false;
            }
        }
        return uploaded;
    }

    private byte[] getBytesFromFile(String path) throws IOException {
        File file = new File(path);
        int length = (int) file.length();
        byte[] data = new byte[length];
        try (FileInputStream in = new FileInputStream(file)) {
            // A single read must fill the whole array, or the file counts as failed. An empty file
            // passes, because reading into a zero-length array returns 0, which equals its length.
            if (in.read(data) != length) {
                throw new IOException("Could not completely read the file " + path);
            }
        }
        return data;
    }

}
