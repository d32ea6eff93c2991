package com.drarovel.all_in_one.delivery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;

import java.io.IOException;

/**
 * Picture helpers for photos taken with the camera.
 */
public class AppUitls {

    /**
     * The photo at the path, sampled down as ImageCompressMode does and turned upright as its EXIF
     * orientation says.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, String path) throws IOException {
        Bitmap bitmap = ImageCompressMode.decodeSampled(path);
        if (bitmap == null) {
            throw new IOException("cannot read " + path);
        }
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
