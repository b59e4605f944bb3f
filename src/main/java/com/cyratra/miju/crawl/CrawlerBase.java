/*
 * Base of the listing crawlers: the constructor gives a PageFetcher a callback that routes each
 * loaded page back into parse, and crawl fetches synchronously, then returns the houseModel that
 * parse filled.
 */
package com.cyratra.miju.crawl;

import android.util.Log;

import com.cyratra.miju.model.SHouseModel;

import java.io.IOException;

import org.jsoup.nodes.Document;

/**
 * 房源信息采集基础
 */
public abstract class CrawlerBase {

	private static final String	 TAG	= CrawlerBase.class.getName();
	private PageCallback		 handler;
	
	protected PageFetcher		 fetcher;
	protected String			 url;

	protected SHouseModel houseModel;

	public CrawlerBase(String url) {
		handler = new PageCallbackAdapter(this);
		if(url==null||"".equalsIgnoreCase(url)){
			Log.d(TAG, "url不合法,url="+url);
		}else{
			this.url = url;
			fetcher = new PageFetcher(handler);
		}
	}

	/**
	 * Needs a non-empty url, as fetcher exists only then.
	 */
	public SHouseModel crawl() throws IOException, InterruptedException {
		fetcher.fetch(url);
		return houseModel;
	}
	
	/**
	 * 解析页面数据
	 * @param page 页面文档
	 * @param fetcher 页面采集器
	 */
	public abstract void parse(Document page, PageFetcher fetcher);
}
