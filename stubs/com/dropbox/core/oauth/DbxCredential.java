// Stand-in for the Dropbox SDK's DbxCredential: a local access token that never expires, read and written as JSON.
package com.dropbox.core.oauth;

import com.dropbox.core.DbxRequestConfig;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class DbxCredential {
    private final String mAccessToken;

    public DbxCredential(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    // A local token does not expire, so there is nothing to refresh.
    public void refresh(DbxRequestConfig config) {
    }

    public static class Reader {
        public static DbxCredential readFully(String json) throws JSONException {
            return new DbxCredential(new JSONObject(json).getString("access_token"));
        }
    }

    public static class Writer {
        public static String writeToString(DbxCredential credential) {
            return new JSONObject(Collections.singletonMap("access_token", credential.mAccessToken)).toString();
        }
    }
}
