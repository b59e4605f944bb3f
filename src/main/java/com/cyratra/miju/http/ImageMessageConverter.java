/*
 * Spring HttpMessageConverter that reads response bodies as image streams: read buffers the whole
 * body, decodes it with BitmapFactory, and returns a ByteArrayInputStream over the bytes. canRead
 * accepts every class and media type and canWrite always refuses, so RestTemplate never calls
 * write, which would throw.
 */
package com.cyratra.miju.http;

import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.util.FileCopyUtils;

public class ImageMessageConverter implements HttpMessageConverter {

    /**
     * The body is read once into memory: it is decoded from the buffered bytes, and a fresh
     * stream over the same bytes is returned.
     */
    public InputStream readImage(Class<? extends  InputStream> clazz , HttpInputMessage inputMessage) throws IOException {
        byte[] bytes = FileCopyUtils.copyToByteArray(inputMessage.getBody());
        // BitmapFactory returns null instead of throwing on bytes it cannot decode, so a body that
        // is not an image still yields a stream.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return new ByteArrayInputStream(bytes);
    }

    public void writeImage(InputStream stream , MediaType mediaType , HttpOutputMessage outputMessage) {
          throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean canRead(Class aClass, MediaType mediaType) {
        return true;
    }

    @Override
    public boolean canWrite(Class aClass, MediaType mediaType) {
        return false;
    }

    @Override
    public List<MediaType> getSupportedMediaTypes() {
        // Only image/jpeg is advertised, although canRead does not check the media type.
        return Collections.singletonList(new MediaType("image", "jpeg"));
    }

    @Override
    public Object read(Class aClass, HttpInputMessage httpInputMessage) throws IOException {
        return readImage(aClass, httpInputMessage);
    }

    @Override
    public void write(Object stream , MediaType mediaType, HttpOutputMessage outputMessage) {
        writeImage((InputStream) stream , mediaType , outputMessage);
    }
}
