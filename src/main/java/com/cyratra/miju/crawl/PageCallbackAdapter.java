package com.cyratra.miju.crawl;

import org.jsoup.nodes.Document;

/**
 * Passes each loaded page back to the crawler that owns it, so PageFetcher needs no knowledge of
 * crawler types.
 */
class PageCallbackAdapter implements PageCallback {

	/** 负责解析页面的采集器 */
	final CrawlerBase owner;

	PageCallbackAdapter(CrawlerBase owner) {
		this.owner = owner;
	}

	/**
	 * PageFetcher 加载完页面后回调，交给 owner 解析
	 * @param page
	 * @param fetcher 加载该页面的采集器
	 */
	@Override
	public void onPageLoaded(Document page, PageFetcher fetcher) {
		// Runs on the fetching thread, inside PageFetcher.fetch().
		owner.parse(page, fetcher);
	}
}
