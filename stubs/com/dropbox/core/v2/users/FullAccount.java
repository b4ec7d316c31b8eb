// Stand-in for the Dropbox SDK's FullAccount: the local user's name and e-mail.
package com.dropbox.core.v2.users;

public class FullAccount {
    private final Name mName;
    private final String mEmail;

    FullAccount(Name name, String email) {
        mName = name;
        mEmail = email;
    }

    public Name getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }
}
