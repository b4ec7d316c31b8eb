package com.torbezo.camera.docscanner.scanner.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;

public class OpenGLUtils {

    /**
     * Creates a throwaway EGL display, a 64x64 pbuffer surface and an ES 2 context, because
     * glGetIntegerv needs a current context; the surface and context are freed after the query.
     */
    public static final int getMaxTextureSize() {
        int maxTextureSize;
        int[] glGetMax = new int[1];

        // Load first config, ignoring all the others.
        int[] attrib_list = new int[]{
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };

        EGLDisplay dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGL14.eglInitialize(dpy, new int[2], 0, new int[2], 1);

        EGLConfig[] configs = new EGLConfig[1];
        int[] num_configs = new int[1];
        EGL14.eglChooseConfig(dpy, attrib_list, 0, configs, 0, 1, num_configs, 0);

        if (num_configs[0] != 0) {
            EGLConfig config = configs[0];

            // Create a dummy surface bound to the context.
            int[] attr = {
                    EGL14.EGL_WIDTH, 64,
                    EGL14.EGL_HEIGHT, 64,
                    EGL14.EGL_NONE
            };
            EGLSurface surf = EGL14.eglCreatePbufferSurface(dpy, config, attr, 0);

            int[] context_attrib_list = new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
            };
            EGLContext ctx = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, context_attrib_list, 0);

            EGL14.eglMakeCurrent(dpy, surf, surf, ctx);

            // Query.
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, glGetMax, 0);
            // The driver's own limit; a zero reading is left to the caller's fallback.
            maxTextureSize = glGetMax[0];

            // Unbind and free the throwaway surface and context.
            EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(dpy, surf);
            EGL14.eglDestroyContext(dpy, ctx);
        } else {
            // No config found
            maxTextureSize = 2048;
        }

        return maxTextureSize;
    }
}
