/*
 * Reads an HTTP response body fully into a byte array as an Apache HttpClient ResponseHandler.
 * handleResponse delegates to readBody, which passes the response entity to readEntity. readEntity
 * buffers the stream and rethrows any failure unchecked through sneakyThrow, so no checked
 * exception is declared.
 */
package com.cyratra.miju.util;

import com.cyratra.miju.exception.ApiException;
import com.cyratra.miju.http.AppLogger;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.ByteArrayBuffer;

public class ByteArrayResponseHandler implements ResponseHandler<byte[]> {
	private byte[] readEntity(HttpEntity entity) {
		try {
			if (entity == null) {
				throw new ApiException(3, "Null HttpEntity");
			}
			InputStream instream = entity.getContent();
			if (instream == null) {
				return new byte[0];
			}
			// Lengths above Integer.MAX_VALUE cannot fit in one array, so the int cast below only
			// ever sees lengths that fit.
			if (entity.getContentLength() > 2147483647L) {
				throw new ApiException(3, "HTTP entity too large to be buffered in memory");
			}
			AppLogger.log("{}", String.valueOf(entity.getContentType()));
			int i = (int) entity.getContentLength();
			// A negative length means the size is unknown, as GzipHttpEntity always reports, so
			// the buffer starts at 4096 bytes and grows.
			if (i < 0) {
				i = 4096;
			}
			ByteArrayBuffer buffer = new ByteArrayBuffer(i);
			try {
				byte[] tmp = new byte[4096];
				int l;
				while ((l = instream.read(tmp)) != -1) {
					buffer.append(tmp, 0, l);
				}
			} finally {
				instream.close();
			}

			return buffer.toByteArray();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public byte[] readBody(HttpResponse response) {
		return readEntity(response.getEntity());
	}

	public byte[] handleResponse(HttpResponse response) {
		return readBody(response);
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
