/*
 * Receives each parsed page together with the fetcher that loaded it.
 */
package com.cyratra.miju.crawl;

import org.jsoup.nodes.Document;

public interface PageCallback {
	void onPageLoaded(Document page,PageFetcher fetcher);
}
