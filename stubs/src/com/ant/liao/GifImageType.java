// Stands in for the GifView library's com.ant.liao.GifImageType (not served by any repository): how a GifView decodes.
package com.ant.liao;

/**
 * Decoding modes; the stand-in GifView shows the image whole in every mode.
 */
public enum GifImageType {
	SYNC_DECODER
}
