/*
 * Shrinks image files to JPEG for display and upload. compress and compressForScreen each take a
 * fresh output file from CommonUtils.getOutputMediaFile with the .imgcache suffix. They pass it to
 * compressTo with a target size; compressForScreen uses the screen's pixel size. compressTo
 * returns files under the byte limit untouched. Larger files are decoded at a power-of-two sample
 * size, given a JPEG quality from computeQuality and written to the output file.
 */
package com.cyratra.miju.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩
 */
public class ImageCompressor {
  public static final String TAG = ImageCompressor.class.getSimpleName();

  /**
   * Byte limit of 100 KiB; files below it are returned as they are.
   */
  private static int maxFileBytes = 102400;
  private static String cacheSuffix = ".imgcache";
  private static float compressFactor = 0.03f;


  /**
   * Quality depends only on the byte sizes, with x = (origin - max) / (3 * origin), so x runs from
   * 0 up to below 1/3. For example, 204800 bytes against a 102400 limit gives x = 1/6, and the
   * result is floor(100 * sqrt) of the curve's value at x.
   */
  private static int computeQuality(long originBytes, long maxBytes, int reqWidth, int reqHeight, int oriDensity) {
    long bytesOver = originBytes - maxBytes;
    double x = bytesOver / (100f * originBytes * compressFactor);
    var curve = new CompressionCurve(1.0, -1.0, x);
    int quality = (int) Math.floor(100 * Math.sqrt(curve.evaluate()));
    return quality;
  }

  public static File compressForScreen(File originFile) {
    DisplayMetrics dm = MBApplication.getInstance().getDisplayMetrics2();
    var w = dm.widthPixels;
    var h = dm.heightPixels;
    var useFile = CommonUtils.getOutputMediaFile(1, cacheSuffix);
    File outFile = compressTo(originFile, useFile, w, h, maxFileBytes);
    return outFile;
  }
  public static File compress(File originFile, int reqWidth, int reqHeight, int oriDensity) {
    var useFile = CommonUtils.getOutputMediaFile(1, cacheSuffix);
    File outFile = compressTo(originFile, useFile, reqWidth, reqHeight, maxFileBytes);
    return outFile;
  }

  public static File compressTo(File originFile, File dstFile,
                            int reqWidth, int reqHeight, int maxFileBytes) {
    File returnFile = originFile;
    // The test is strict, so a file of exactly the limit is compressed.
    if (originFile.length() < maxFileBytes) {
      AppLogger.trace(TAG, "Final:" + originFile.length() + "< max file size, no need compress.");
    } else {
      OutputStream out = null;
      long t0 = System.currentTimeMillis();
      try {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        try (FileInputStream boundsIn = new FileInputStream(originFile)) {
          BitmapFactory.decodeStream(boundsIn, null, option);
        }
        // The shorter requested side is used as the bound for both image sides.
        reqWidth = (reqWidth > reqHeight ? reqHeight : reqWidth);
        int inSampleSize = 1;
        // Doubles while both halved sides stay at or above the bound; a 4000x3000 image with bound
        // 720 stops at 4 and decodes to about 1000x750.
        while (option.outWidth / inSampleSize / 2 >= reqWidth
            && option.outHeight / inSampleSize / 2 >= reqWidth) { // 尽量大
          inSampleSize *= 2;
        }

        BitmapFactory.Options option2 = new BitmapFactory.Options();
        option2.inSampleSize = inSampleSize;
        Bitmap bitmap;
        try (FileInputStream decodeIn = new FileInputStream(originFile)) {
          bitmap = BitmapFactory.decodeStream(decodeIn, null, option2);
        }
        // An undecodable file throws here, and the catch below only logs it.
        if (bitmap == null) {
          throw new IOException("Unable to decode image: " + originFile);
        }

        int quality = computeQuality(originFile.length(), maxFileBytes, bitmap.getWidth(), bitmap.getHeight(), bitmap.getDensity());

        // Compress
        ByteArrayOutputStream byteout = new ByteArrayOutputStream();
        // The whole JPEG is buffered in memory before it is written to the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteout);

        out = new FileOutputStream(dstFile);
        byte[] result = byteout.toByteArray();
        out.write(result);

        AppLogger.logWarn(TAG, "原：" + originFile.length() + "/" + dstFile.length()
                + "/比：" + (dstFile.length()*100/originFile.length()) + "%"
                + "/参数：" + quality + "/常数：" + compressFactor
                + "(" + option.outWidth + "x" + option.outHeight + ")"
                + "/(" + option2.outWidth + "x" + option2.outHeight + ")"
                + "/times:" + (System.currentTimeMillis() - t0));
      } catch (FileNotFoundException e) {
        AppLogger.logError(TAG, e.getMessage());
      } catch (IOException e) {
        AppLogger.logError(TAG, e.getMessage());
      } finally {
        if (out != null) {
          try {
            out.close();
          } catch (IOException e) {
            AppLogger.logError(TAG, e.getMessage());
          }
        }
      }
      // This line is also reached after a caught error, so once compression is attempted the
      // destination file is returned.
      returnFile = dstFile;
    }
    return returnFile;
  }
}
