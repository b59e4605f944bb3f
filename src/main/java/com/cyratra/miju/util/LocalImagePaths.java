package com.cyratra.miju.util;

import java.util.UUID;

/**
 * Names for local photos and the image cache.
 */
public final class LocalImagePaths {

	/**
	 * The image id of a sized image url, e.g. ".../rest/images/abc_100x100_square.jpg" gives "abc",
	 * the key under which ImageCache keeps the image; an url without a size suffix is its own key.
	 */
	public static String toCacheKey(String url) {
		// The lazy group keeps underscores inside the id, so "a_b_100x100.jpg" gives "a_b". When
		// nothing matches, replaceFirst returns the url unchanged.
		return url.replaceFirst("^.*/(.+?)_\\d+x\\d+(_square)?\\.\\w+$", "$1");
	}

	/**
	 * A new unique guid for a local photo of the user, e.g. "12_3f2a...e1". It carries no file
	 * ending: names with ".jpg" are local file names (BrokerHouseService.deleteHouseImage), and
	 * image urls append the size and ending to the guid.
	 */
	public static String generatePhotoGuid(long userId, String ext) {
		// Dashes are stripped from the UUID, leaving 32 hex characters after the underscore.
		return userId + "_" + UUID.randomUUID().toString().replace("-", "");
	}
}
