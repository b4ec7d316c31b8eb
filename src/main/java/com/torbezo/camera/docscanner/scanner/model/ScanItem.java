/*
 * Abstract Parcelable base giving each scan item an id, title, file name and order.
 */
package com.torbezo.camera.docscanner.scanner.model;

import android.os.Parcelable;

public abstract class ScanItem implements Parcelable {

    public int mID = 0;
    public String mTitle = "Untitled";
    public String mFileName = "";
    public int mOrder = 0;

}
