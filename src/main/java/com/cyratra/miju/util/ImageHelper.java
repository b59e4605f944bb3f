/*
 * Builds image URLs on the resolved image server and shows images in ImageViews through Universal
 * Image Loader. The convenience display methods funnel into displayImageFull, each choosing a
 * radius and whether the square variant is requested. displayImageFull shows the placeholder for
 * blank input, a file URI for local images, or a sized server URL for short keys.
 */
package com.cyratra.miju.util;

import android.widget.ImageView;

import com.cyratra.miju.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

import org.springframework.util.StringUtils;

public class ImageHelper {
	public static String buildImageUrl(String path, int width, int height) {
		if (!StringUtils.hasText(path)) {
			return null;
		}

		// File.separator is "/" on Android, so path "abc" at 100 by 80 gives the resolved base
		// followed by "/abc_100x80.jpg".
		return com.cyratra.miju.app.ServerAddress.resolve("http://img.demoapp.example/rest/images") + File.separator + path + "_" + width + "x" + height + ".jpg";
	}

	public static void displayImage2(String url, int width, int height, ImageView iv, int plhr) {
		// Radius 0 with isSquare false requests the plain, non-square variant.
		displayImageFull(url, width, height, iv, plhr, 0, false);
	}

	public static void displayImageWithRadius(String url, int width, int height, ImageView iv, int plhr, int radius) {
		// Always asks for the square variant, so displaySquareImage with radius 0 and
		// displayRoundedImage with radius 10 both request "_square" URLs for short keys.
		displayImageFull(url, width, height, iv, plhr, radius, true);
	}

	public static void displayImageFull(String url, int width, int height, ImageView iv, int plhr, int radius,
					boolean isSquare) {
		if (!StringUtils.hasText(url)) {
			iv.setImageResource(plhr);
		} else {
			// Called for every non-blank url, before the local and remote branches split.
			ImageCache.loadImageBySize(url, width, height, radius, isSquare);
			if (PathUtils.isLocalPath(url)) {
				String imgUrl = url;
				if ((imgUrl.startsWith("/mnt")) || (imgUrl.startsWith("/storage"))) {
					imgUrl = "file://" + imgUrl;
				}
				DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				builder.displayer(new RoundedBitmapDisplayer(radius));
				ImageLoader.getInstance().displayImage(imgUrl, iv, builder.build(),
								new RemoteImageListener(iv, plhr));
			} else {
				String url2 = url;
				// A short key is expanded to a full server URL, and "_square" is added when
				// isSquare is set; full URLs are used as given.
				if (url.indexOf(com.cyratra.miju.app.ServerAddress.resolve("http://img.demoapp.example/rest/images")) == -1
								&& !url.startsWith("http://") && !url.startsWith("https://")) {
					url2 = com.cyratra.miju.app.ServerAddress.resolve("http://img.demoapp.example/rest/images")
									+ File.separator
									+ url
									+ "_"
									+ width
									+ "x"
									+ height
									+ (isSquare ? "_square." : ".")
									+ "jpg";
				}
				DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
				b.showImageForEmptyUri(plhr);
				b.cacheInMemory(true);
				b.cacheOnDisc(true);
				b.displayer(new RoundedBitmapDisplayer(radius));
				ImageLoader.getInstance().displayImage(url2, iv, b.build(), new RemoteImageListener(iv, plhr));
			}
		}
	}

	public static void displayImageAuto(String url, ImageView iv) {
		// Width and height come straight from the layout params, so a MATCH_PARENT or WRAP_CONTENT
		// view puts -1 or -2 into the URL's size suffix.
		displayRoundedImage(url, iv.getLayoutParams().width, iv.getLayoutParams().height, iv, R.drawable.icon_timeline_photo_placeholder);
	}

	public static void displayImageWithPlaceholder(String url, ImageView iv, int plhr) {
		displayRoundedImage(url, iv.getLayoutParams().width, iv.getLayoutParams().height, iv, plhr);
	}

	public static void displayImageWithOptions(String url, ImageView iv, int plhr,
					DisplayImageOptions options) {
		if (!StringUtils.hasText(url)) {
			iv.setImageResource(plhr);
		} else if ((StringUtils.hasText(url)) && (url.startsWith("file:"))) {
			ImageLoader.getInstance().displayImage(url, iv);
		} else {
			String remoteUrl = com.cyratra.miju.app.ServerAddress.resolve("http://img.demoapp.example/rest/images") + File.separator + url + "_" + iv.getLayoutParams().width + "x"
							+ iv.getLayoutParams().height + ".jpg";
			ImageCache.copyToCache(url, remoteUrl);
			ImageLoader.getInstance().displayImage(remoteUrl, iv, options);
		}
	}

	public static String buildSquareImageUrl(String path, int width, int height) {
		if (!StringUtils.hasText(path)) {
			return null;
		}

		return com.cyratra.miju.app.ServerAddress.resolve("http://img.demoapp.example/rest/images") + File.separator + path + "_" + width + "x" + height + "_square.jpg";
	}

	public static void displaySquareImage(String url, int width, int height, ImageView iv, int placeholderRsId) {
		displayImageWithRadius(url, width, height, iv, placeholderRsId, 0);
	}

	public static String buildImageUrlSafe(String path, int width, int height) {
		String imageUrl = "";
		try {
			// Returns "" only if buildImageUrl throws; a blank path still gives null from
			// buildImageUrl.
			imageUrl = buildImageUrl(path, width, height);
		} catch (Exception e) {
		}
		return imageUrl;
	}

	public static void displayRoundedImage(String url, int width, int height, ImageView iv, int placeholderRsId) {
		displayImageWithRadius(url, width, height, iv, placeholderRsId, 10);
	}
}
