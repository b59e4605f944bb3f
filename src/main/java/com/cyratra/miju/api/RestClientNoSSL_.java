/*
 * Sends the given map as a POST body through a Spring RestTemplate, after filling a URL template
 * from the call arguments, and returns the reply body converted to UploadPhotoResult. The
 * constructor sets the template and the root URL once. setRestTemplate replaces the template for
 * later calls, and the replacement needs its own converters.
 */
package com.cyratra.miju.api;

import com.cyratra.miju.api.result.UploadPhotoResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RestClientNoSSL_ implements RestClientNoSSL
{
  private RestTemplate restTemplate;
  private String rootUrl;

  public RestClientNoSSL_()
  {
    this.restTemplate = new RestTemplate();
    // The form converter writes the MultiValueMap body; the Gson converter reads the JSON reply.
    this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
    this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    this.rootUrl = com.cyratra.miju.app.ServerAddress.resolve("https://api.service.example");
  }

  public RestTemplate getRestTemplate()
  {
    return this.restTemplate;
  }

  public void setRestTemplate(RestTemplate restTemplate)
  {
    this.restTemplate = restTemplate;
  }

  public UploadPhotoResult uploadPhoto(int volume, int types, int attachType, long attachId, String guid, String token, MultiValueMap<String, Object> param)
  {
    // Keys must match the placeholder names in the path, since the template expands them by name,
    // not by order.
    Map uriVariables = new HashMap();
    uriVariables.put("volume", Integer.valueOf(volume));
    uriVariables.put("types", Integer.valueOf(types));
    uriVariables.put("attachType", Integer.valueOf(attachType));
    uriVariables.put("attachId", Long.valueOf(attachId));
    uriVariables.put("guid", guid);
    uriVariables.put("token", token);
    HttpHeaders headers = new HttpHeaders();

    // Headers stay empty, so the converter sets the content type.
    HttpEntity requestEntity = new HttpEntity(param, headers);

    return (UploadPhotoResult)this.restTemplate.exchange(this.rootUrl.concat("/rest/images/attachments/json/{volume}/{types}/{attachType}/{attachId}/{guid}/{token}"), HttpMethod.POST, requestEntity, UploadPhotoResult.class, uriVariables).getBody();
  }
}
