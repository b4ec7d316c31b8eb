/*
 * Mutable float rectangle whose centre and size are worked out from its public origin and size
 * fields.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

/**
 * Origin (top-left) and size.
 */
public class CGRect {
    public float x;
    public float y;
    public float width;
    public float height;

    public CGRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Origin plus half the width: x 10 and width 20 give 20.
     */
    public float midX() {
        return x + width / 2;
    }

    public float midY() {
        return y + height / 2;
    }

    public CGSize size() {
        return new CGSize(width, height);
    }
}
