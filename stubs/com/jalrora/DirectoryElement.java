// Stand-in for the licence server client's directory entry (not served by any registry).
package com.jalrora;

public interface DirectoryElement {
    boolean isDirectory();

    String getName();
}
