package com.torbezo.camera.docscanner.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalrora.gpuimage.filter.GPUImageFilter;

/**
 * The scanner's colour filter with its brightness (0 to 100, 50 leaves the page as it is), worked
 * on the pixels where the renderer applies filters.
 */
public class ScannerFilter extends GPUImageFilter {

    /**
     * The order is the filter index kept on pages and in the settings.
     */
    public enum ColorFilter {
        FILTER_NORMAL, FILTER_AUTO, FILTER_GRAY, FILTER_BLACK_WHITE;

        public static ColorFilter fromIndex(int index) {
            return values()[index];
        }
    }

    private final ColorFilter mColorFilter;
    private int mBrightness;

    public ScannerFilter(Context context, ColorFilter colorFilter, int brightness) {
        mColorFilter = colorFilter;
        mBrightness = brightness;
    }

    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Auto stretches the page's darkest to black and its brightest to white.
        int low = 255, high = 0;
        if (mColorFilter == ColorFilter.FILTER_AUTO) {
            for (int c : pixels) {
                low = Math.min(low, luma(c));
                high = Math.max(high, luma(c));
            }
        }
        float scale = high > low ? 255f / (high - low) : 1f;
        int offset = high > low ? low : 0;
        int brightness = (mBrightness - 50) * 2;

        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int[] rgb = {Color.red(c), Color.green(c), Color.blue(c)};
            if (mColorFilter == ColorFilter.FILTER_GRAY) {
                rgb[0] = rgb[1] = rgb[2] = luma(c);
            } else if (mColorFilter == ColorFilter.FILTER_BLACK_WHITE) {
                rgb[0] = rgb[1] = rgb[2] = luma(c) > 127 ? 255 : 0;
            }
            for (int k = 0; k < 3; k++) {
                rgb[k] = Math.max(0, Math.min(255, Math.round((rgb[k] - offset) * scale) + brightness));
            }
            pixels[i] = Color.argb(Color.alpha(c), rgb[0], rgb[1], rgb[2]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int luma(int c) {
        return (Color.red(c) * 77 + Color.green(c) * 150 + Color.blue(c) * 29) >> 8;
    }
}
