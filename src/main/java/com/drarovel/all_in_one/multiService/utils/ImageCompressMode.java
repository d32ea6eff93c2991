package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scales a picture down to at most MAX_SIDE pixels a side and writes it as a JPEG into the app's
 * cache, for upload.
 */
public class ImageCompressMode {

    private static final int MAX_SIDE = 1024;
    private final Context context;

    public ImageCompressMode(Context context) {
        this.context = context;
    }

    /**
     * Returns the path of the compressed copy, or the given path when it can't be read.
     */
    public String compressImage(String imagePath) {
        if (imagePath == null) {
            return null;
        }
        Bitmap bitmap = decodeSampled(imagePath);
        if (bitmap == null) {
            return imagePath;
        }
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return imagePath;
        }
    }

    /**
     * The picture at the path, sampled down to at most MAX_SIDE pixels a side; null when it can't
     * be read.
     */
    public static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
