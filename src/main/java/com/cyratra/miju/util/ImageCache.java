/*
 * Seeds Universal Image Loader's disc cache with image files that are already on disc, so a
 * download is not needed. Each entry is keyed by MemoryCacheUtil.generateKey with the fixed
 * 100x100 thumbnail size. getDiscCacheFile makes sure the entry's parent folder exists before any
 * copy.
 */
package com.cyratra.miju.util;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.io.File;

public class ImageCache {

  static ImageLoader imageLoader = ImageLoader.getInstance();
  static int thumbWidth = 100;
  static int thumbHeight = 100;

  /**
   * Returns the cached file for a source only when it already exists on disc, else null.
   */
  private static File getCachedFile(String localPath) {
    var imageSize = new ImageSize(thumbWidth, thumbHeight);
    var memCacheKey = MemoryCacheUtil.generateKey(localPath, imageSize);
    File discCache = getDiscCacheFile(memCacheKey);
    return discCache == null || !discCache.exists() ? null : discCache;
  }

  /**
   * Local paths are skipped. A remote url is looked up under its LocalImagePaths cache key. Any
   * other value is taken as an image id and turned into a REST url that then serves as the target
   * key; for example, id abc with 200, 200 and isSquare ends in /abc_200x200_square.jpg.
   */
  public static void loadImageBySize(String imageSrcKey, int w, int h, int degree, boolean isSquare) {
    if (!PathUtils.isLocalPath(imageSrcKey)) {
      String sourceSrc = imageSrcKey;
      String originSrc;
      if (PathUtils.isRemoteUrl(sourceSrc)) {
        originSrc = LocalImagePaths.toCacheKey(sourceSrc);
      } else {
        originSrc = imageSrcKey;
        sourceSrc = com.cyratra.miju.app.ServerAddress.resolve("http://img.demoapp.example/rest/images")
          + File.separator + imageSrcKey // ImageId
          + "_" + w + "x" + h + (isSquare ? "_square" : "") + "." + "jpg";
      }
      copyToCache(originSrc, sourceSrc);
    }
  }

  /**
   * 直接下载到缓存目录
   *
   * @param originSrc: file-path/url
   * @param key        : 用于生成 Cached key
   */
  public static void downloadToCache(String originSrc, String key) {
    ImageSize imageSize = new ImageSize(thumbWidth, thumbHeight);
    String memCacheKey = MemoryCacheUtil.generateKey(key, imageSize);
    File discCache = getDiscCacheFile(memCacheKey);
    // Copies synchronously and never overwrites an existing entry.
    if (discCache != null && !discCache.exists()) {
      FileUtils.copyFile(originSrc, discCache.getAbsolutePath());
    }
  }

  /**
   * 获取 Cache File 临时文件：生成目录
   */
  private static File getDiscCacheFile(String memCacheKey) {
    File discCache = imageLoader.getDiscCache().get(memCacheKey);
    // 检查，确保父目录存在
    File parentFolder = discCache.getParentFile();
    if (!(parentFolder != null && (parentFolder.exists() || parentFolder.mkdirs()))) {
      parentFolder = discCache.getParentFile();
      if (parentFolder != null && !parentFolder.exists()) {
        parentFolder.mkdirs();
      }
    }
    return discCache;
  }

  /**
   * 拷贝到缓存目录
   */
  public static void copyToCache(String originSrc, String key) {
    ImageSize imageSize = new ImageSize(thumbWidth, thumbHeight);
    String memCacheKey = MemoryCacheUtil.generateKey(key, imageSize);
    // 检查缓存, 无缓存就拷贝到 Cache 目录
    File discCache = getDiscCacheFile(memCacheKey);
    // The copy runs asynchronously, so the entry may not exist yet when this returns; nothing
    // happens when the source has no cached file.
    if (discCache == null || !discCache.exists()) {
      File file = getCachedFile(originSrc); // 命中高速缓存
      if (file != null) {
        FileUtils.copyFileAsync(file.getAbsolutePath(), discCache.getAbsolutePath());
      }
    }
  }

}
