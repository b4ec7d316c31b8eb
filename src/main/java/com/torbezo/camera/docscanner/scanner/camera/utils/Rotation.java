/*
 * Rotates a semi-planar YUV frame by a multiple of 90 degrees into a new array of the same length.
 * The input is a full-size luma plane followed by half-height rows of interleaved chroma pairs.
 * Each pixel's luma and chroma pair are copied to where the rotation maps it, and getYuv returns
 * the result.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

public class Rotation {

    private byte[] rotatedYuv;

    public Rotation(final byte[] yuv,final int width ,final int height,final int rotation) {

        if (rotation == 0) {
            rotatedYuv = yuv;
        }

        // Only 0, 90, 180 and 270 pass; any other value throws.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        byte[] rotated = new byte[yuv.length];

        // Each rotation is an axis swap plus flips: 90 swaps and flips x, 180 flips both axes, and
        // 270 swaps and flips y.
        boolean swap = (rotation % 180 != 0);
        boolean xflip = (rotation % 270 != 0);
        boolean yflip = (rotation >= 180);

        final int size = width * height;
        final int ui = 0;
        final int vi = 1;
        for (int y = 0; y < height; y++) {
            int ystart = y * width;
            int ustart = (height + (y >> 1)) * width;
            int vstart = (height + (y >> 1)) * width + ui;
            for (int x = 0; x < width; x++) {
                int uoff = (x >> 1) * 2;
                int voff = (x >> 1) * 2;
                int xpos = swap ? height : width;
                int ypos = swap ? width : height;
                int x1 = swap ? y : x;
                int y1 = swap ? x : y;
                if (xflip) {
                    x1 = xpos - x1 - 1;
                }
                if (yflip) {
                    y1 = ypos - y1 - 1;
                }

                // 进行旋转翻转处理
                int tmp = size + (y1 >> 1) * xpos + (x1 >> 1) * 2;
                // For 90 degrees on a 4x2 frame, pixel (0,0) starts at x1=0, y1=0; the x flip
                // gives x1=2-0-1=1, and output rows are 2 wide, so it lands at index 1.
                rotated[y1 * xpos + x1] = (byte) (yuv[ystart + x] & 0xff);
                rotated[tmp + ui] = (byte) (yuv[ustart + uoff + ui] & 0xff);
                rotated[tmp + vi] = (byte) (yuv[vstart + voff + vi] & 0xff);
            }
        }
        rotatedYuv = rotated;
    }

    public byte[] getYuv() {
        return rotatedYuv;
    }
}
