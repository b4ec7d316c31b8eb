// Stand-in for GPUImage's filter base class (the GPUImage renderer is not served by any
// registry): no GL and no state; subclasses carry their own settings.
package com.jalrora.gpuimage.filter;

public class GPUImageFilter {
}
