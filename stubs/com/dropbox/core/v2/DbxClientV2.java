// Stand-in for the Dropbox SDK's DbxClientV2: files live in the folder dropbox/ under cloud.stub.dir (default ${java.io.tmpdir}/cloud-stub).
package com.dropbox.core.v2;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.users.DbxUserUsersRequests;

import java.io.File;

public class DbxClientV2 {
    public DbxClientV2(DbxRequestConfig config, DbxCredential credential) {
    }

    public DbxUserFilesRequests files() {
        return new DbxUserFilesRequests(new File(System.getProperty("cloud.stub.dir", System.getProperty("java.io.tmpdir") + "/cloud-stub"), "dropbox"));
    }

    public DbxUserUsersRequests users() {
        return new DbxUserUsersRequests();
    }
}
