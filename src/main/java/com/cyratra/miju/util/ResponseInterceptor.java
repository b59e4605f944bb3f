/*
 * Checks each response's Content-Encoding elements, and on the first one named gzip in any letter
 * case, replaces the entity with a GzipHttpEntity wrapping the original.
 */
package com.cyratra.miju.util;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Wraps a gzip-encoded response body in GzipHttpEntity, so readers get the plain bytes.
 */
public class ResponseInterceptor implements HttpResponseInterceptor {
	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		Header encoding = entity == null ? null : entity.getContentEncoding();
		// A response with no entity, or an entity without a Content-Encoding header, is left
		// untouched.
		if (encoding == null) {
			return;
		}
		for (HeaderElement element : encoding.getElements()) {
			if (element.getName().equalsIgnoreCase("gzip")) {
				response.setEntity(new GzipHttpEntity(entity));
				// Returning on the first match keeps a header listing gzip twice from wrapping the
				// body twice.
				return;
			}
		}
	}
}
