// Stand-in for GPUImage's filter base class (the GPUImage renderer is not served by any
// registry): no GL and no state; subclasses carry their own settings and do their pixel work in
// apply, which GPUImage runs where it would render the filter.
package com.jalrora.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {
    public Bitmap apply(Bitmap bitmap) {
        return bitmap;
    }
}
