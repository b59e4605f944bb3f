/*
 * Payload describing the latest version by name, description, publish date, download link and
 * support flag.
 */
package com.cyratra.miju.api.result;

public class LatestVersionData
{
  public String downloadLink;
  public boolean isSupport;
  public long publishDate;
  public String versionDesc;
  public String versionName;
}
