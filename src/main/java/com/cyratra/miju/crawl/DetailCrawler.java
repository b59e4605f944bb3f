/*
 * Adds no behaviour; it only forwards the url to CrawlerBase.
 */
package com.cyratra.miju.crawl;

/**
 * 房源信息采集基础
 */
public abstract class DetailCrawler extends CrawlerBase {

	public DetailCrawler(String url) {
		super(url);
	}

}
