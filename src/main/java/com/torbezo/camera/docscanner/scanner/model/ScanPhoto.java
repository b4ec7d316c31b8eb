/*
 * One scanned page: a ScanItem plus four crop corners, rotation, filter, brightness and signed and
 * draft flags. Its file name yields three JPEG paths under a directory the caller passes in, and
 * it is written to and read from a Parcel field by field.
 */
package com.torbezo.camera.docscanner.scanner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanPhoto extends ScanItem {

    /**
     * Crop corners, held in the order x1,y1 to x4,y4 that setRegion and getCropRegion both use.
     */
    public int mX1 = 0;
    public int mY1 = 0;
    public int mX2 = 0;
    public int mY2 = 0;
    public int mX3 = 0;
    public int mY3 = 0;
    public int mX4 = 0;
    public int mY4 = 0;
    public int mRotation = 0;
    public int mFilterID = 0;
    public int mBrightness = 50;
    public boolean mIsSigned;
    public boolean mIsDraft;

    public static final String ORIGINAL_SUFFIX = "_original";
    private final String THUMBNAIL_SUFFIX = "_thumb";

    public ScanPhoto(int nID, String fileName, int filterID, int brightness, int order, boolean isSigned, boolean isDraft) {
        mID = nID;
        mFileName = fileName;
        mFilterID = filterID;
        mBrightness = brightness;
        mOrder = order;
        mIsSigned = isSigned;
        mIsDraft = isDraft;
    }

    public void setRegion(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        mX1 = x1;
        mY1 = y1;
        mX2 = x2;
        mY2 = y2;
        mX3 = x3;
        mY3 = y3;
        mX4 = x4;
        mY4 = y4;
    }

    /**
     * Casting truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0; the array needs at
     * least eight values.
     */
    public void setRegion(float[] crop) {
        mX1 = (int) crop[0];
        mY1 = (int) crop[1];
        mX2 = (int) crop[2];
        mY2 = (int) crop[3];
        mX3 = (int) crop[4];
        mY3 = (int) crop[5];
        mX4 = (int) crop[6];
        mY4 = (int) crop[7];
    }

    public float[] getCropRegion() {
        return new float[]{mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4};
    }

    /**
     * For file name 123, the three path methods end in /123_original.jpg, /123.jpg and
     * /123_thumb.jpg.
     */
    public String getOriginalFilePath(String basePath) {
        return basePath + "/" + mFileName + ORIGINAL_SUFFIX + ".jpg";
    }

    public String getFilePath(String basePath) {
        return basePath + "/" + mFileName + ".jpg";
    }

    public String getThumbFilePath(String basePath) {
        return basePath + "/" + mFileName + THUMBNAIL_SUFFIX + ".jpg";
    }

    private ScanPhoto() {

    }

    public static final Creator<ScanPhoto> CREATOR = new Creator<ScanPhoto>() {

        @Override
        public ScanPhoto createFromParcel(Parcel source) {
            return new ScanPhoto(source);
        }

        @Override
        public ScanPhoto[] newArray(int size) {
            // A negative size is clamped to an empty array.
            return new ScanPhoto[Math.max(size, 0)];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must be
     * added at the same position in the other, or every later value is misread.
     */
    public ScanPhoto(Parcel source) {
        mID = source.readInt();
        mTitle = source.readString();
        mFileName = source.readString();
        mOrder = source.readInt();
        mX1 = source.readInt();
        mY1 = source.readInt();
        mX2 = source.readInt();
        mY2 = source.readInt();
        mX3 = source.readInt();
        mY3 = source.readInt();
        mX4 = source.readInt();
        mY4 = source.readInt();
        mRotation = source.readInt();
        mFilterID = source.readInt();
        mBrightness = source.readInt();
        mIsSigned = source.readBoolean();
        mIsDraft = source.readBoolean();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mID);
        dest.writeString(mTitle);
        dest.writeString(mFileName);
        dest.writeInt(mOrder);
        dest.writeInt(mX1);
        dest.writeInt(mY1);
        dest.writeInt(mX2);
        dest.writeInt(mY2);
        dest.writeInt(mX3);
        dest.writeInt(mY3);
        dest.writeInt(mX4);
        dest.writeInt(mY4);
        dest.writeInt(mRotation);
        dest.writeInt(mFilterID);
        dest.writeInt(mBrightness);
        dest.writeBoolean(mIsSigned);
        dest.writeBoolean(mIsDraft);
    }

}
