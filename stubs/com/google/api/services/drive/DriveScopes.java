// Stand-in for the Drive v3 client's DriveScopes: the scope names the callers ask for.
package com.google.api.services.drive;

public class DriveScopes {
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";
}
