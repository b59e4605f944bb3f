/*
 * Downloads one page on the calling thread and hands the parsed jsoup Document to its
 * PageCallback, passing itself so the receiver can read the url. fetch records the url, pauses for
 * a random interval, then requests the page through ServerAddress.resolve with a 60-second timeout
 * and fixed browser-style headers before dispatching.
 */
package com.cyratra.miju.crawl;

import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * @Description 页面采集器
 */
public class PageFetcher {
	private static final String	 TAG	= PageFetcher.class.getName();
	private PageCallback callback;
	private String url;

	public PageFetcher(PageCallback endpoint) {
		this.callback = endpoint;
	}

	/**
	 * 分发 doc 给 消费者
	 * 
	 * @param page
	 */
	private void dispatch(Document page) {
		callback.onPageLoaded(page, this);
	}

	public String getUrl() {
		return url;
	}

	
	/**
	 * 随机休眠后以浏览器请求头抓取页面
	 * @param url
	 * @throws IOException
	 * @throws InterruptedException 
	 */
	public void fetch(String url) throws IOException, InterruptedException {
		// Stored first, so getUrl reports this url even if the request fails.
		this.url = url;
		// 生成随机数(0~9)
		int temp = (int) (Math.random() * 10);
		// 随机休眠时间(0~1800ms)
		long randomSleepTime = temp * (3000 - 2400);
		// The raw pause is temp × 600, up to 5400 ms; two halvings bring the result to at most
		// 1800 ms, e.g. temp 9 gives 5400, then 2700, then 1350.
		if(randomSleepTime>2*1000){
			randomSleepTime =(long) (0.5*randomSleepTime);
		}
		if(randomSleepTime>2*1000){
			randomSleepTime =(long) (0.5*randomSleepTime);
		}
		Log.d(TAG, Thread.currentThread().getName()+"随机休眠"+randomSleepTime+"毫秒");
		Thread.sleep(randomSleepTime);
		
		// get throws IOException on network or HTTP failure; it propagates out of crawl and
		// dispatch never runs.
		final Document page = Jsoup
				.connect(com.cyratra.miju.app.ServerAddress.resolve(url))
				.timeout(60000)
				.header("User-Agent",
						"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/28.0.1500.95 Safari/537.36")
				.header("Accept-Encoding", "gzip,deflate,sdch")
				.header("Accept",
						"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
				.header("Accept-Charset", "big5, gb2312, gbk,utf-8")
				.header("Cache-Control", "max-age=0")
				.header("Cookie",
						"global_cookie=YOUR_GLOBAL_COOKIE; vjuids=YOUR_VJUIDS; SoufunSessionID_Esf=YOUR_SESSION_ID_ESF; SoufunSessionID_Rent=YOUR_SESSION_ID_RENT; city=sz; __utma=77873355.1465370632.1381737325.1382517382.1382579933.28; __utmb=77873355.24.10.1382579933; __utmc=77873355; __utmz=77873355.1382088853.23.6.utmcsr=zu.sz.soufun.com|utmccn=(referral)|utmcmd=referral|utmcct=/house/s31-kw%b5%db%be%b0%d4%b0%d2%bb%c6%da/; vjlast=1381737420.1382579934.11; unique_cookie=YOUR_UNIQUE_COOKIE")
				.header("Accept-Language", "zh-CN,zh;q=0.8").get();
		// 交付给回调
		dispatch(page);
	}
}
