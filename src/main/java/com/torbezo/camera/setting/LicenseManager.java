/*
 * Checks whether this device is licensed by chaining background tasks through handlers: connect,
 * list the remote root, download a JSON list, then parse it. Each handler starts the next task
 * only when its message reports 1. The result is stored through LicenseUtils rather than returned.
 * setupContext must be called before startCheckLicense. The caller's handler receives an empty
 * message 0 when the connect step fails or when parsing finishes.
 */
package com.torbezo.camera.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalrora.ConnectTask;
import com.jalrora.DirectoryElement;
import com.jalrora.DownloadTask;
import com.jalrora.GetFilesTask;
import com.jalrora.Globals;
import com.torbezo.camera.common.LicenseUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseManager {
    private static LicenseManager manager = new LicenseManager();

    private Context mContext;
    private Handler mFinishHandler;

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        if (manager == null)
            manager = new LicenseManager();
        return manager;
    }

    public void setupContext(Context context) {
        this.mContext = context;
    }
    /**
     * Runs after ConnectTask: what 1 means connected and starts listing the remote root; any other
     * value ends the check at once.
     */
    Handler mConnectionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1)
                new GetFilesTask(mGetFileHandler).execute("/");
            else if (mFinishHandler != null)
                mFinishHandler.sendEmptyMessage(0);
        }
    };
    Handler mGetFileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // GetFilesTask's listing is read from the shared static Globals.elements, not from
                // the message.
                if (!Globals.elements.isEmpty()) {
                    // find json file
                    for (DirectoryElement elt : Globals.elements) {
                        if (!elt.isDirectory()) {
                            // Only the first non-directory entry with exactly this name is
                            // downloaded.
                            if (elt.getName().contentEquals("dentapix.json")) {
                                new DownloadTask(mParseHandler).execute(elt);
                                return;
                            }
                        }
                    }
                }
            }
        }
    };
    Handler mParseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The message payload is the text that parseJson reads as a JSON array.
                String filePath = (String) msg.obj;
                parseJson(filePath);
            }
        }
    };

    // start process for check
    public void startCheckLicense(Handler handler) {
        // Without a context the check returns before storing the handler, so the caller gets no
        // message.
        if (mContext == null)
            return;
        mFinishHandler = handler;
        new ConnectTask(mConnectionHandler).execute(
                "app_user",
                "license.example",
                "22",
                String.valueOf(false),
                String.valueOf(true),
                "PASSWORD_PLACEHOLDER",
                ""
        );
    }

    private void parseJson(String filePath) {
        try {
            JSONArray jArray = new JSONArray(filePath);
            String serialNumber = LicenseUtils.getSerialNumber(mContext);

            // Cleared first so that a serial number absent from the list leaves the device
            // inactive.
            LicenseUtils.setActivate(mContext, false);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                String id = jObject.getString("id");
                boolean dentapix = jObject.getBoolean("dentapix");
                // An empty serial never matches; the first entry whose id equals it decides
                // activation. For example, serial A1 with entries {B2,true},{A1,false} ends
                // inactive.
                if (!serialNumber.isEmpty() && serialNumber.contentEquals(id)) {
                    LicenseUtils.setActivate(mContext, dentapix);
                    break;
                }
            }

            if (mFinishHandler != null)
                mFinishHandler.sendEmptyMessage(0);
        } catch (Exception ignored) {
        }
    }
}
