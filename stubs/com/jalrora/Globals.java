// Stand-in for the licence server client's shared state (not served by any registry): the
// listing of the server, which stays empty as nothing connects.
package com.jalrora;

import java.util.ArrayList;

public class Globals {
    public static final ArrayList<DirectoryElement> elements = new ArrayList<>();
}
