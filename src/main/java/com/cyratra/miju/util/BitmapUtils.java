package com.cyratra.miju.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.cyratra.miju.exception.ServerException;
import com.cyratra.miju.http.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for decoding, rotating, scaling and compressing photos.
 */
public class BitmapUtils {

  public static final String TAG = BitmapUtils.class.getSimpleName();

  /** Side in pixels of a shortcut icon (48dp at 1.5x density). */
  static final int ICON_SIZE = 72;

  /**
   * Calculate a sample size from the rounded ratios of the raw height and
   * width to the requested height and width.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int sampleSize = 1;

    // Only shrinks. An image already inside the box decodes at sample size 1.
    if (height > reqHeight || width > reqWidth) {
      // Calculate ratios of height and width to requested height and width
      final int heightRatio = Math.round((float) height / (float) reqHeight);
      // For example, a 3000x4000 image against 720x1280 gives width ratio round(4.17) = 4 and
      // height ratio round(3.125) = 3, and the smaller, 3, is used. BitmapFactory rounds it down
      // to a power of 2, so the decode uses 2.
      final int widthRatio = Math.round((float) width / (float) reqWidth);

      // Choose the smaller ratio as sampleSize value.
      sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }

    return sampleSize;
  }

  /**
   * Decode a sampled bitmap from the given uri; returns null on failure.
   */
  public static Bitmap decodeSampledBitmap(Context context, Uri imageUri) {
    Bitmap bitmap = null;
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only the size and allocates no pixels.
      options.inJustDecodeBounds = true;
      InputStream is = context.getContentResolver().openInputStream(imageUri);
      BitmapFactory.decodeStream(is, null, options);
      is.close();
      // 720x1280 is the target box, width by height.
      options.inSampleSize = calculateInSampleSize(options, 720, 1280);
      // The second pass decodes pixels from a newly opened stream, since the first pass used up
      // the old one.
      options.inJustDecodeBounds = false;
      is = context.getContentResolver().openInputStream(imageUri);
      bitmap = BitmapFactory.decodeStream(is, null, options);
      is.close();
    } catch (Exception e) {
      // Any exception, such as a missing file, ends with null.
      e.printStackTrace();
    }
    return bitmap;
  }

  /**
   * Rotate the image by its exif orientation and write it to the output path
   * when a rotation is needed.
   *
   * @param ctx
   * @param filePath
   * @param outPath
   */
  public static void correctOrientation(Context ctx, String filePath, String outPath) {
    Bitmap source;
    try {
      var exif = new ExifInterface(filePath);
      // A missing tag reads as 0, which matches no case, so there is no rotation.
      var orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
      AppLogger.trace(TAG, "orientation is " + orientation);
      var m = (Matrix) null;
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          m = new Matrix();
          m.postRotate(90);
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          m = new Matrix();
          m.postRotate(180);
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          m = new Matrix();
          m.postRotate(270);
          break;

      }
      source = BitmapUtils.decodeSampledBitmap(ctx, Uri.fromFile(new File(filePath)));
      // Without a rotation nothing is written to outPath.
      if (m != null) {
        // The last argument asks for filtering while rotating; the source is recycled right after,
        // because only the rotated copy is needed.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
          source.getHeight(), m, true);
        source.recycle();
        FileOutputStream out = new FileOutputStream(outPath);
        // Writes a quality-100 JPEG. Bitmap.compress writes no EXIF, so the new file carries no
        // orientation to apply twice.
        rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        rotated.recycle();
      }

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Scales and re-encodes the photo for upload; see ImageCompressor.compress.
   */
  public static File compressImage(File file, int width, int height) {
    return ImageCompressor.compress(file, width, height, 0);
  }

  /**
   * Encodes a picked photo as a JPEG file at screen size, ready to be shown and uploaded.
   */
  public static File encodeFile(String path) {
    return ImageCompressor.compressForScreen(new File(path));
  }

  /**
   * Downloads and decodes an image; null when the url is empty or the bytes are no image.
   */
  public static Bitmap downloadBitmap(String url) throws ServerException {
    byte[] bytes = HttpImageDownloader.download(url);
    // Null bytes give null, and decodeByteArray also returns null for bytes that are not an image.
    return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }

  /**
   * Scales a bitmap to the ICON_SIZE square of a launcher shortcut icon; null stays null.
   */
  public static Bitmap toIcon(Bitmap bitmap) {
    // Scales with filtering. A non-square bitmap is stretched, not cropped.
    return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, ICON_SIZE, ICON_SIZE, true);
  }
}
