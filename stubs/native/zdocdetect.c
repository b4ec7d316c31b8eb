/* Stand-in for the native document-detection engine behind zallenix.doccrop.ZDocDetect:
 * finds the page as the largest bright region (Otsu threshold) and warps quads to rectangles. */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int region[8]; int crop_w, crop_h; } Engine;

#define ENG(h) ((Engine *)(intptr_t)(h))
#define FN(name) JNICALL Java_zallenix_doccrop_ZDocDetect_##name

static int luma(int c) { return ((c >> 16 & 255) * 77 + (c >> 8 & 255) * 150 + (c & 255) * 29) >> 8; }

/* Otsu threshold, the largest 4-connected component brighter than it, and that component's
 * extreme points (min/max of x+y and x-y) as corners clockwise from top-left. 1 = found. */
static int detect(Engine *e, const unsigned char *lum, int w, int h)
{
    long hist[256] = {0}, n = (long)w * h, sum = 0, sumB = 0, wB = 0;
    int i, t = -1, j;
    double best = 0, m0 = 0, m1 = 0;
    for (i = 0; i < n; i++) hist[lum[i]]++;
    for (i = 0; i < 256; i++) sum += i * hist[i];
    for (i = 0; i < 256; i++) {
        wB += hist[i]; sumB += i * hist[i];
        if (wB == 0 || wB == n) continue;
        double mb = (double)sumB / wB, mf = (double)(sum - sumB) / (n - wB);
        double v = (double)wB * (n - wB) * (mb - mf) * (mb - mf);
        if (v > best) { best = v; t = i; m0 = mb; m1 = mf; }
    }
    if (t < 0 || m1 - m0 < 40) return 0;          /* no bright/dark split worth the name */

    unsigned char *mask = malloc(n);
    int *stack = malloc(n * sizeof(int));
    long bestArea = 0;
    int corner[8];
    for (i = 0; i < n; i++) mask[i] = lum[i] > t;
    for (j = 0; j < n; j++) {
        if (mask[j] != 1) continue;
        long area = 0, sp = 0;
        int c[8], tl = 1 << 30, br = -(1 << 30), tr = -(1 << 30), bl = 1 << 30;
        mask[j] = 2; stack[sp++] = j;
        while (sp) {
            int p = stack[--sp], x = p % w, y = p / w;
            area++;
            if (x + y < tl) { tl = x + y; c[0] = x; c[1] = y; }
            if (x - y > tr) { tr = x - y; c[2] = x; c[3] = y; }
            if (x + y > br) { br = x + y; c[4] = x; c[5] = y; }
            if (x - y < bl) { bl = x - y; c[6] = x; c[7] = y; }
            if (x > 0 && mask[p - 1] == 1) { mask[p - 1] = 2; stack[sp++] = p - 1; }
            if (x < w - 1 && mask[p + 1] == 1) { mask[p + 1] = 2; stack[sp++] = p + 1; }
            if (y > 0 && mask[p - w] == 1) { mask[p - w] = 2; stack[sp++] = p - w; }
            if (y < h - 1 && mask[p + w] == 1) { mask[p + w] = 2; stack[sp++] = p + w; }
        }
        if (area > bestArea) { bestArea = area; memcpy(corner, c, sizeof c); }
    }
    free(mask); free(stack);
    if (bestArea < n / 20) return 0;                /* page must cover at least 5% of the frame */
    memcpy(e->region, corner, sizeof corner);
    return 1;
}

/* Homography from the unit square (0,0),(1,0),(1,1),(0,1) to quad q, as a..h with i = 1. */
static void square_to_quad(const int *q, double *m)
{
    double x0 = q[0], y0 = q[1], x1 = q[2], y1 = q[3], x2 = q[4], y2 = q[5], x3 = q[6], y3 = q[7];
    double sx = x0 - x1 + x2 - x3, sy = y0 - y1 + y2 - y3;
    double dx1 = x1 - x2, dx2 = x3 - x2, dy1 = y1 - y2, dy2 = y3 - y2, den = dx1 * dy2 - dx2 * dy1;
    double g = 0, hh = 0;
    if ((sx != 0 || sy != 0) && den != 0) { g = (sx * dy2 - dx2 * sy) / den; hh = (dx1 * sy - sx * dy1) / den; }
    m[0] = x1 - x0 + g * x1; m[1] = x3 - x0 + hh * x3; m[2] = x0;
    m[3] = y1 - y0 + g * y1; m[4] = y3 - y0 + hh * y3; m[5] = y0;
    m[6] = g; m[7] = hh; m[8] = 1;
}

/* Output size: the longer of each pair of opposite edges. */
static void crop_size(const int *q, int *cw, int *ch)
{
    double top = hypot(q[2] - q[0], q[3] - q[1]), bottom = hypot(q[4] - q[6], q[5] - q[7]);
    double left = hypot(q[6] - q[0], q[7] - q[1]), right = hypot(q[4] - q[2], q[5] - q[3]);
    *cw = (int)lround(fmax(top, bottom)); *ch = (int)lround(fmax(left, right));
    if (*cw < 1) *cw = 1;
    if (*ch < 1) *ch = 1;
}

JNIEXPORT jlong FN(n_1create)(JNIEnv *env, jobject thiz)
{
    return (jlong)(intptr_t)calloc(1, sizeof(Engine));
}

JNIEXPORT void FN(n_1release)(JNIEnv *env, jobject thiz, jlong engine)
{
    free(ENG(engine));
}

JNIEXPORT jint FN(n_1detectBuffer)(JNIEnv *env, jobject thiz, jlong engine, jintArray bytes, jint w, jint h)
{
    jint *px = (*env)->GetIntArrayElements(env, bytes, NULL);
    unsigned char *lum = malloc((size_t)w * h);
    long i;
    for (i = 0; i < (long)w * h; i++) lum[i] = luma(px[i]);
    (*env)->ReleaseIntArrayElements(env, bytes, px, JNI_ABORT);
    int found = detect(ENG(engine), lum, w, h);
    free(lum);
    return found;
}

/* NV21 starts with the w*h luminance plane, which is all detection needs. */
JNIEXPORT jint FN(n_1detectBufferNV21)(JNIEnv *env, jobject thiz, jlong engine, jbyteArray bytes, jint w, jint h)
{
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    int found = detect(ENG(engine), (const unsigned char *)b, w, h);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return found;
}

/* NV21 (Y plane, then interleaved V,U at half resolution) to opaque ARGB, BT.601 full range. */
JNIEXPORT jintArray FN(n_1makeNV21Bitmap)(JNIEnv *env, jobject thiz, jlong engine, jbyteArray bytes, jint w, jint h)
{
    unsigned char *b = (unsigned char *)(*env)->GetByteArrayElements(env, bytes, NULL);
    jint *out = malloc((size_t)w * h * sizeof(jint));
    int x, y;
    for (y = 0; y < h; y++)
        for (x = 0; x < w; x++) {
            const unsigned char *vu = b + (long)w * h + (long)(y / 2) * w + (x & ~1);
            double Y = b[(long)y * w + x], V = vu[0] - 128, U = vu[1] - 128;
            int r = (int)lround(Y + 1.402 * V), g = (int)lround(Y - 0.344136 * U - 0.714136 * V), bl = (int)lround(Y + 1.772 * U);
            r = r < 0 ? 0 : r > 255 ? 255 : r; g = g < 0 ? 0 : g > 255 ? 255 : g; bl = bl < 0 ? 0 : bl > 255 ? 255 : bl;
            out[(long)y * w + x] = (jint)(0xFF000000u | r << 16 | g << 8 | bl);
        }
    (*env)->ReleaseByteArrayElements(env, bytes, (jbyte *)b, JNI_ABORT);
    jintArray res = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, res, 0, w * h, out);
    free(out);
    return res;
}

/* An NV21 frame as a single-channel matrix of h*3/2 rows by w columns has exactly the frame's
 * byte layout, so the matrix data is the w*h*3/2 frame bytes. */
JNIEXPORT jbyteArray FN(n_1makeNV21Mat)(JNIEnv *env, jobject thiz, jlong engine, jbyteArray bytes, jint w, jint h)
{
    jint len = w * h * 3 / 2;
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    jbyteArray res = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, res, 0, len, b);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return res;
}

/* No card classification here: always 0, which ZDocDetect reads as an ID card. */
JNIEXPORT jint FN(n_1getCardType)(JNIEnv *env, jobject thiz, jlong engine)
{
    return 0;
}

/* The last detected corners: x,y pairs clockwise from top-left (zeros before any detection). */
JNIEXPORT jintArray FN(n_1getRegion)(JNIEnv *env, jobject thiz, jlong engine)
{
    jintArray res = (*env)->NewIntArray(env, 8);
    (*env)->SetIntArrayRegion(env, res, 0, 8, ENG(engine)->region);
    return res;
}

JNIEXPORT jint FN(n_1getCropWidth)(JNIEnv *env, jobject thiz, jlong engine)
{
    return ENG(engine)->crop_w;
}

JNIEXPORT jint FN(n_1getCropHeight)(JNIEnv *env, jobject thiz, jlong engine)
{
    return ENG(engine)->crop_h;
}

/* Perspective warp of quad point (x,y pairs clockwise from top-left) to an upright rectangle,
 * bilinear sampling with edge clamping; the size is kept for the crop width/height getters. */
JNIEXPORT jintArray FN(n_1cropImage)(JNIEnv *env, jobject thiz, jlong engine, jintArray bytes, jint w, jint h, jintArray point)
{
    Engine *e = ENG(engine);
    int q[8], cw, ch, x, y, k;
    double m[9];
    (*env)->GetIntArrayRegion(env, point, 0, 8, q);
    crop_size(q, &cw, &ch);
    square_to_quad(q, m);
    e->crop_w = cw; e->crop_h = ch;
    jint *px = (*env)->GetIntArrayElements(env, bytes, NULL);
    jint *out = malloc((size_t)cw * ch * sizeof(jint));
    for (y = 0; y < ch; y++)
        for (x = 0; x < cw; x++) {
            double u = (x + 0.5) / cw, v = (y + 0.5) / ch, z = m[6] * u + m[7] * v + 1;
            double sx = (m[0] * u + m[1] * v + m[2]) / z - 0.5, sy = (m[3] * u + m[4] * v + m[5]) / z - 0.5;
            sx = sx < 0 ? 0 : sx > w - 1 ? w - 1 : sx;
            sy = sy < 0 ? 0 : sy > h - 1 ? h - 1 : sy;
            int x0 = (int)sx, y0 = (int)sy, x1 = x0 + 1 < w ? x0 + 1 : x0, y1 = y0 + 1 < h ? y0 + 1 : y0;
            double fx = sx - x0, fy = sy - y0;
            unsigned int c00 = px[y0 * w + x0], c10 = px[y0 * w + x1], c01 = px[y1 * w + x0], c11 = px[y1 * w + x1], r = 0;
            for (k = 0; k < 32; k += 8) {
                double top = (c00 >> k & 255) * (1 - fx) + (c10 >> k & 255) * fx;
                double bot = (c01 >> k & 255) * (1 - fx) + (c11 >> k & 255) * fx;
                r |= (unsigned int)lround(top * (1 - fy) + bot * fy) << k;
            }
            out[(long)y * cw + x] = (jint)r;
        }
    (*env)->ReleaseIntArrayElements(env, bytes, px, JNI_ABORT);
    jintArray res = (*env)->NewIntArray(env, cw * ch);
    (*env)->SetIntArrayRegion(env, res, 0, cw * ch, out);
    free(out);
    return res;
}

/* 3x3 row-major perspective matrix taking the srcpoints quad to the crop_width x crop_height
 * rectangle (the inverse of rectangle-to-quad), scaled so the last entry is 1. */
JNIEXPORT jfloatArray FN(n_1getTransform)(JNIEnv *env, jobject thiz, jlong engine, jintArray srcpoints, jint cw, jint ch)
{
    int q[8], i;
    double a[9], r[9];
    jfloat f[9];
    (*env)->GetIntArrayRegion(env, srcpoints, 0, 8, q);
    square_to_quad(q, a);
    for (i = 0; i < 3; i++) { a[i * 3] /= cw; a[i * 3 + 1] /= ch; }
    r[0] = a[4] * a[8] - a[5] * a[7]; r[1] = a[2] * a[7] - a[1] * a[8]; r[2] = a[1] * a[5] - a[2] * a[4];
    r[3] = a[5] * a[6] - a[3] * a[8]; r[4] = a[0] * a[8] - a[2] * a[6]; r[5] = a[2] * a[3] - a[0] * a[5];
    r[6] = a[3] * a[7] - a[4] * a[6]; r[7] = a[1] * a[6] - a[0] * a[7]; r[8] = a[0] * a[4] - a[1] * a[3];
    for (i = 0; i < 9; i++) f[i] = (jfloat)(r[i] / r[8]);
    jfloatArray res = (*env)->NewFloatArray(env, 9);
    (*env)->SetFloatArrayRegion(env, res, 0, 9, f);
    return res;
}

/* Adaptive threshold: white where luminance exceeds the local mean minus offset, else black.
 * The window is about 1/20 of the longer side, from an integral image. */
JNIEXPORT jintArray FN(n_1processBinarization)(JNIEnv *env, jobject thiz, jintArray bytes, jint w, jint h, jint offset)
{
    int r = (w > h ? w : h) / 40 + 1, x, y;
    long long *ii = calloc((size_t)(w + 1) * (h + 1), sizeof(long long));
    jint *px = (*env)->GetIntArrayElements(env, bytes, NULL);
    jint *out = malloc((size_t)w * h * sizeof(jint));
    for (y = 0; y < h; y++)
        for (x = 0; x < w; x++)
            ii[(long)(y + 1) * (w + 1) + x + 1] = luma(px[(long)y * w + x]) + ii[(long)y * (w + 1) + x + 1]
                + ii[(long)(y + 1) * (w + 1) + x] - ii[(long)y * (w + 1) + x];
    for (y = 0; y < h; y++)
        for (x = 0; x < w; x++) {
            int x0 = x - r < 0 ? 0 : x - r, y0 = y - r < 0 ? 0 : y - r;
            int x1 = x + r + 1 > w ? w : x + r + 1, y1 = y + r + 1 > h ? h : y + r + 1;
            long long s = ii[(long)y1 * (w + 1) + x1] - ii[(long)y0 * (w + 1) + x1] - ii[(long)y1 * (w + 1) + x0] + ii[(long)y0 * (w + 1) + x0];
            double mean = (double)s / ((x1 - x0) * (y1 - y0));
            out[(long)y * w + x] = luma(px[(long)y * w + x]) > mean - offset ? (jint)0xFFFFFFFF : (jint)0xFF000000;
        }
    (*env)->ReleaseIntArrayElements(env, bytes, px, JNI_ABORT);
    free(ii);
    jintArray res = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, res, 0, w * h, out);
    free(out);
    return res;
}
