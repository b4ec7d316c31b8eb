/*
 * Centers a scaled copy of a source size inside a destination rectangle, either covering it or
 * fitting within it. Each entry point takes a uniform scale from the two sizes, multiplies the
 * source size by it, and builds a rectangle of that size around the destination's center.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

public class GeometryUtils {



    public static CGPoint RectGetCenter(CGRect rect)
    {

        return new CGPoint(
                rect.midX(),
                rect.midY());

    }


    /**
     * The larger axis ratio makes the scaled source cover the destination: a 100x50 source into
     * 200x200 gives ratios 2 and 4, so 4 is used and the result is 400x200, which spills past the
     * sides. A zero source dimension gives an infinite ratio.
     */
    public static float AspectScaleFill(CGSize sourceSize, CGRect destRect) {
        CGSize destSize = destRect.size();
        float scaleW = (destSize.width / sourceSize.width);
        float scaleH = (destSize.height / sourceSize.height);
        return Math.max(scaleW, scaleH);
    }

    public static CGRect RectAroundCenter(CGPoint center, CGSize size) {
        float halfWidth = size.width * 0.5f;
        float halfHeight = size.height * 0.5f;
        // The origin is the center minus half the size on each axis, so the new rectangle shares
        // the destination's center.
        return new CGRect(
                center.x - halfWidth,
                center.y - halfHeight,
                size.width,
                size.height);

    }

    public static CGSize SizeScaleByFactor(CGSize aSize, float scale){
        return new CGSize (
                aSize.width * scale,
                aSize.height * scale
        );
    }

    public static CGRect RectByFillingRect(CGRect sourceRect, CGRect destinationRect){
        float aspect = AspectScaleFill(sourceRect.size(), destinationRect);
        CGSize newSize = SizeScaleByFactor(sourceRect.size(), aspect);
        return RectAroundCenter(RectGetCenter(destinationRect), newSize);
    }

    /**
     * The smaller ratio keeps the whole source inside: the same 100x50 into 200x200 gives 2, so
     * the result is 200x100 with empty bands above and below.
     */
    public static float AspectScaleFit(CGSize sourceSize, CGRect destRect)
    {
        CGSize destSize = destRect.size();
        float scaleW = (destSize.width / sourceSize.width);
        float scaleH = (destSize.height / sourceSize.height);
        return Math.min(scaleW, scaleH);
    }

    public static CGRect RectByFittingInRect(CGSize sourceSize, CGRect destinationRect)
    {
        float aspect = AspectScaleFit(sourceSize, destinationRect);
        CGSize newSize = SizeScaleByFactor(sourceSize, aspect);
        return RectAroundCenter(RectGetCenter(destinationRect), newSize);
    }

}
