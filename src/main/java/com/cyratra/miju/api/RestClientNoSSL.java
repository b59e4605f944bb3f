/*
 * Declares a REST client that posts a map body to an image attachment endpoint and reads the JSON
 * reply into an UploadPhotoResult, with its request template open to replacement.
 */
package com.cyratra.miju.api;

import com.cyratra.miju.api.result.UploadPhotoResult;

import org.androidannotations.annotations.rest.Post;
import org.androidannotations.annotations.rest.Rest;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Rest(converters = { FormHttpMessageConverter.class, GsonHttpMessageConverter.class },
rootUrl = "https://api.service.example")
public abstract interface RestClientNoSSL
{
  public abstract RestTemplate getRestTemplate();

  public abstract void setRestTemplate(RestTemplate paramRestTemplate);

  // The first six arguments fill the path placeholders in order; the map is sent as the request
  // body.
  @Post("/rest/images/attachments/json/{volume}/{types}/{attachType}/{attachId}/{guid}/{token}")
  public abstract UploadPhotoResult uploadPhoto(int paramInt1, int paramInt2, int paramInt3, long paramLong, String paramString1, String paramString2, MultiValueMap<String, Object> paramMultiValueMap);
}
