package com.cyratra.miju.api.vo;

/**
 * Flat form of the update check answer, with the version fields inline.
 */
public class CheckUpdateTwoResultVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public boolean isSupport;//是否支持自动更新, true代表支持, false代表不支持
    public String downloadLink;//下载链接
    public String versionDesc;//版本描述
    public Long publishDate;//发布日期
    public String versionName;//版本名称
}
