// Stand-in for the Dropbox SDK's DbxUserUsersRequests: the current account is the local user from cloud.stub.user and cloud.stub.email.
package com.dropbox.core.v2.users;

import com.dropbox.core.DbxException;

public class DbxUserUsersRequests {
    public FullAccount getCurrentAccount() throws DbxException {
        return new FullAccount(new Name(System.getProperty("cloud.stub.user", "Local User")),
                System.getProperty("cloud.stub.email", "local.user@localhost"));
    }
}
