/*
 * Holds a mutable float width and height, which the geometry helpers use to size rectangles.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

/**
 * 用于设置Rect的大小。
 */
public class CGSize {
    public float width;
    public float height;

    public CGSize(float w, float h) {
        this.width=w;
        this.height=h;
    }

}
