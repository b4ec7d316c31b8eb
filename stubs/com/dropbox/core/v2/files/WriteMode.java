// Stand-in for the Dropbox SDK's WriteMode: ADD (the default) refuses an existing file, OVERWRITE replaces it.
package com.dropbox.core.v2.files;

public enum WriteMode {
    ADD, OVERWRITE
}
