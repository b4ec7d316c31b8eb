// Stand-in for GPUImage's Rotation (the GPUImage renderer is not served by any registry): a
// quarter turn index, 0 to 3 clockwise.
package com.jalrora.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    public static Rotation fromIndex(int index) {
        return values()[index];
    }

    public static int nextIndex(int index, boolean clockwise) {
        return (index + (clockwise ? 1 : 3)) % 4;
    }
}
