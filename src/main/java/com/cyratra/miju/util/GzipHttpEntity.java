/*
 * Wraps an HTTP entity so that getContent returns gunzipped data. The length is reported as -1
 * because the decompressed size is unknown, which makes ByteArrayResponseHandler start with its
 * 4096-byte buffer.
 */
package com.cyratra.miju.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class GzipHttpEntity extends HttpEntityWrapper {
	public GzipHttpEntity(HttpEntity wrapped) {
		super(wrapped);
	}

	@Override
	public InputStream getContent() throws IOException {
		InputStream wrappedin = wrappedEntity.getContent();
		return new GZIPInputStream(wrappedin);
	}

	@Override
	public long getContentLength() {
		return -1L;
	}
}
