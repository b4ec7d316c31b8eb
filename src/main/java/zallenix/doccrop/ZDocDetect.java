/*
 * Wraps a native document-detection engine loaded from the zdocdetect library and reached through
 * a long handle made by the constructor. Bitmaps are unpacked into ARGB int arrays, and NV21
 * camera frames are passed on as raw bytes; both go to native calls together with that handle.
 * Results such as the document corners, the card type and the crop size are read back from the
 * same handle by later calls. Binarization is the one native call made without the handle.
 */
package zallenix.doccrop;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZDocDetect {

    static {
        try{
            System.loadLibrary("zdocdetect");
        }
        catch(Exception e)
        {
            String message = e.getMessage();
        }
    }

    /**
     * Native engine handle. 0 means no engine, which is why create() checks for it before freeing.
     * Every native call but n_processBinarization receives it.
     */
    private long native_engine = 0;
    public ZDocDetect()
    {
        native_engine = n_create();
    }
    public void create()
    {
        // The constructor already made a handle; it is freed before it is replaced.
        if (native_engine != 0) {
            n_release(native_engine);
        }
        native_engine = n_create();
    }
    /**
     * Hands the current handle to n_release; the field keeps its old value.
     */
    public void release()
    {
        n_release(native_engine);
    }

    /**
     * Each constant carries a fixed int code from 0 to 3 through getValue; no method shown here
     * takes a Rotate.
     */
    public enum Rotate
    {
        rot_normal(0),
        rot_left(1),
        rot_right(2),
        rot_r180(3);
        private final int value;
        private Rotate(int value)
        {
            this.value = value;
        }
        public int getValue()
        {
            return value;
        }
    }

    public enum CardType
    {
        id,
        passport
    }

    /**
     * Copies the bitmap into a row-major ARGB array with stride equal to its width, then returns
     * the native result unchanged.
     */
    public int detectDocument(Bitmap bitmap)
    {
        //get input pointer
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 640x480 bitmap needs 307200 entries.
        int[] pixels = new int[width*height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        //detect document region
        return this.n_detectBuffer(native_engine, pixels, width, height);
    }

    /**
     * The NV21 bytes go to the engine as they are; width and height describe that frame.
     */
    public int detectDocumentNV21(byte[] bytes, int width, int height)
    {
        //detect document region
        return this.n_detectBufferNV21(native_engine, bytes, width, height);
    }

    public Bitmap makeNV21Bitmap(byte[] bytes, int width, int height)
    {
        //get input pointer
        int[] pixels = this.n_makeNV21Bitmap(native_engine, bytes, width, height);

        // The native array is read as width*height ARGB pixels in row order.
        return Bitmap.createBitmap(pixels , width, height, Bitmap.Config.ARGB_8888);
    }

    public CardType getCardType() {
        CardType result = CardType.id;
        int type = n_getCardType(native_engine);
        // Only code 0 maps to id; every other value, negative ones included, maps to passport.
        if( 0 == type) {
            result = CardType.id;
        } else {
            result = CardType.passport;
        }
        return result;
    }

    public PointF[] getDocumentRegion()
    {
        // The engine returns x,y pairs for four corners, so temp = {10,20,300,25,...} gives
        // points[0] = (10,20) and points[1] = (300,25).
        int []temp = n_getRegion(native_engine);
        PointF[] points = new PointF[4];
        int i = 0;
        for(i = 0; i < 4; ++i)
        {
            points[i] = new PointF(temp[i*2], temp[i*2+1]);
        }
        return points;
    }

    /**
     * Returns the same 8-int corner array as getDocumentRegion, without turning it into points.
     */
    public int []getDocumentBounds()
    {
        return n_getRegion(native_engine);
    }

    public Bitmap cropDocument(Bitmap bitmap, float []point)
    {
        //get input pointer
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width*height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        //store crop region result
        int []inpoint = new int[8];
        int i = 0;
        // point must hold at least 8 floats as x,y pairs; the casts drop the fraction, so 12.7
        // becomes 12.
        for(i = 0; i < 4; ++i) {
            inpoint[i*2] = (int)point[i*2];
            inpoint[i*2+1] = (int)point[i*2+1];
        }
        //warp the image
        int []output = n_cropImage(native_engine, pixels, width, height, inpoint);
        // The result's size comes from the engine after n_cropImage, not from the input bitmap.
        return Bitmap.createBitmap(output, n_getCropWidth(native_engine), n_getCropHeight(native_engine),Bitmap.Config.ARGB_8888);
    }

    /**
     * Little-endian packing: 0x01020304 becomes {4,3,2,1}.
     */
    byte[] toBytes(int i)
    {
        byte[] result = new byte[4];

        result[3] = (byte) (i >> 24);
        result[2] = (byte) (i >> 16);
        result[1] = (byte) (i >> 8);
        result[0] = (byte) i;

        return result;
    }
    /**
     * Returns false when the conversion gave nothing or the file could not be written whole.
     */
    public boolean saveNV212Mat(byte[] bytes, int width, int height, String file)
    {
        //get input pointer
        int format = ImageFormat.NV21;
        //convert to row, col type
        byte[] mat_data = this.n_makeNV21Mat(native_engine, bytes, width, height);

        File mfile = new File(file);
        try (FileOutputStream fos = new FileOutputStream(mfile)) {
            // File layout is a 12-byte header (height, width, format, each as 4 little-endian
            // bytes) followed by the converted bytes; a null conversion result makes the write
            // throw NullPointerException, which ends in false.
            fos.write(toBytes(height));
            fos.write(toBytes(width));
            fos.write(toBytes(format));
            fos.write(mat_data);
            fos.flush();
            return true;
        } catch (NullPointerException ex) {

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Uses no engine handle; offset is passed to the native thresholding unchanged, and the output
     * keeps the input's size.
     */
    public Bitmap processBinarization(Bitmap bitmap, int offset)
    {
        //get input pointer
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width*height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        //get result buffer
        int []inbuffer = n_processBinarization(pixels, width, height, offset);

        //create bitmap
        return Bitmap.createBitmap(inbuffer , width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Private overload that adds this object's handle to the native transform call.
     */
    private float[] n_getTransform(int[] srcpoints, int crop_width, int crop_height)
    {
        return n_getTransform(native_engine, srcpoints, crop_width, crop_height);
    }

    /**
     * Implemented in the zdocdetect library loaded by the static block.
     */
    private native long n_create();
    private native void n_release(long engine);
    private native int n_detectBuffer(long engine, int[] bytes, int width, int height);
    private native int n_detectBufferNV21(long engine, byte[] bytes, int width, int height);
    private native int[] n_makeNV21Bitmap(long engine, byte[] bytes, int width, int height);
    private native byte[] n_makeNV21Mat(long engine, byte[] bytes, int width, int height);
    private native int n_getCardType(long engine);
    private native int[] n_getRegion(long engine);
    private native int n_getCropWidth(long engine);
    private native int n_getCropHeight(long engine);
    private native int[] n_cropImage(long engine, int[] bytes, int width, int height, int[] point);
    private native float[] n_getTransform(long engine, int[] srcpoints, int crop_width, int crop_height);
    private native int[] n_processBinarization(int[] bytes, int width, int height, int offset);
}
