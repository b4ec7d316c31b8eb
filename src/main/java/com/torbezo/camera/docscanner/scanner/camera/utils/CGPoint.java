/*
 * Mutable float point; both fields are public and freely rewritable.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

public class CGPoint {
    public float x;
    public float y;

    public CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
