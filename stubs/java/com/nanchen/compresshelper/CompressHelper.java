// Stand-in for CompressHelper (com.nanchen.compresshelper, not served): compresses an image file for real with android.graphics.Bitmap — decoded with an inSampleSize, scaled to fit maxWidth x maxHeight, turned upright per its EXIF orientation, and written at the given quality to a new file in the cache directory; a file that is no image comes back unchanged.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A Builder collects the size and quality limits, and build() fixes them in an instance together
 * with a CompressHelper folder under the cache directory. Each compressToFile call then reads the
 * bounds, samples, scales, rotates and writes the image.
 */
public class CompressHelper {

    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    /**
     * JPEG is fixed here with no builder setter, whereas the library's Builder also offers
     * setCompressFormat, so every file this stub writes ends in ".jpeg".
     */
    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final String destinationDirectoryPath;

    private CompressHelper(Builder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.quality = builder.quality;
        this.destinationDirectoryPath = builder.context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    public File compressToFile(File file) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return file;
        }
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= targetWidth && height / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return file;
        }
        if (bitmap.getWidth() > targetWidth || bitmap.getHeight() > targetHeight) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        }
        int degrees = rotationOf(path);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(destinationDirectoryPath);
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "." + compressFormat.name().toLowerCase());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, os);
        } catch (IOException e) {
            return file;
        }
        return out;
    }

    private static int rotationOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static class Builder {

        private final Context context;
        private float maxWidth = 720;
        private float maxHeight = 960;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
