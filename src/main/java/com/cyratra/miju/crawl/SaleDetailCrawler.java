/*
 * Fills a fresh SHouseModel from a sale listing page: houseType first, then title, tags, price,
 * layout, area, orientation, floor, structure, decoration and estate name. The estate id comes
 * from the first of three page sources present, and the owner description comes with downloaded
 * photos grouped eight at a time. Positional get calls can still throw despite the size checks;
 * the catch logs the url, and the end marker is logged on both paths.
 */
package com.cyratra.miju.crawl;

import android.util.Log;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.SHouseModel;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 二手房仔爬虫逻辑
 */
public class SaleDetailCrawler extends DetailCrawler {

	private static final String	 TAG4	= SaleDetailCrawler.class.getName();

	public SaleDetailCrawler(String url) {
		super(url);
	}

	/**
	 * @Description 解析页面数据
	 * @param page
	 */
	@Override
	public void parse(Document page, PageFetcher fetcher) {
		try {
			Log.d(TAG4,"============房源详细页采集 start==================");
			houseModel = new SHouseModel();
			/** 出售类型*/
			houseModel.houseType = TradeType.SALE.value;
			/** 标题信息*/
			if(page.select(".main_center .title h1").size() > 0) {
				houseModel.title = page.select(".main_center .title h1").first().text();
			}
			if(page.select(".note span").size() >0) {
				Iterator<Element> its = page.select(".note span").iterator();
				String tag ="";
				while(its.hasNext()){
					Element span = its.next();
					// hasText also counts text in child elements, while ownText takes only the
					// span's direct text, so such a span adds an empty entry; e.g. spans A and B
					// give A;B;.
					if(span.hasText()){
						String ownText = span.ownText();
						tag = tag+ownText+";";
					}
				}
				houseModel.tag = tag;
			}
			/** 基本属性构建*/
			Element simpleInfo = page.select(".main_center .wid730 .box730_center").get(0);
			/** 总价、户型、面积:dl:eq(0)表示第0个dl*/
			/** 话说：[^\w]表示要匹配的是除了普通字符之外的任意字符*/
			Elements infos = simpleInfo.select(".info > .base_info > dl:eq(0) > .gray6");
			if (infos.size() > 0) {
				for (Element prop : infos) {
					String propText = prop.text();
					if(propText.indexOf("总价：") != -1) {
						// Replaces the matched run with its digits, e.g. 总价：320万(…) gives 320; a
						// decimal price like 320.5万 does not match and is left whole for the
						// fallback.
						houseModel.price = propText.replaceAll("\\s*总价：(\\d*)万.*$", "$1");
						/** 总价尽量缩短为数字*/
						int priceS = houseModel.price.indexOf("价：");
						int priceE = houseModel.price.indexOf("万");
						if(priceS != -1) {
							if(priceE != -1) {
								houseModel.price = houseModel.price.substring(priceS+1, priceE);
							} else {
								houseModel.price = houseModel.price.substring(priceS+1, houseModel.price.length());
							}
						} else {
							if(priceE != -1) {
								houseModel.price = houseModel.price.substring(0, priceE);
							}
						}
						houseModel.price = houseModel.price.replaceFirst("：", "").trim();
					}
					/** 房型信息*/
					if(propText.indexOf("户型：") != -1) {
						houseModel.huxing = propText.replaceAll("^(户型：)(\\.*)", "$2");
					}
					/** 面积信息*/
					if(propText.indexOf("面积：") != -1) {
						// Keeps an optional decimal part, e.g. 面积：89.5㎡ gives 89.5; text that does
						// not match is cut after the three-character label and before ㎡.
						houseModel.area = propText.replaceAll("^[^\\w].*：(\\d*\\.?\\d*)[^\\w].*\\.*", "$1");
						int start = houseModel.area.indexOf("面积：");
						start = start != -1 ? start + 3 : 0;
						if(houseModel.area.indexOf("㎡") != -1) {
							houseModel.area = houseModel.area.substring(start, houseModel.area.indexOf("㎡")).trim();
						} else {
							houseModel.area = houseModel.area.substring(start, houseModel.area.length()).trim();
						}
					}
				}
			} 
			/** 基本房源的属性详情：朝向、楼层、结构、装修*/
			Elements props = simpleInfo.select(".info > .base_info > dl.borderb").get(0).children();
			if (props.size() > 0) {
				for (Element prop : props) {
					String propText = prop.text();
					if(propText.indexOf("朝向：") != -1) {
						// Each value is the text after the last full-width colon when the cell
						// starts with a non-word character; otherwise replaceFirst strips the
						// label.
						houseModel.chaoxiang = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("朝向：", "");
					}
					if(propText.indexOf("楼层：") != -1) {
						houseModel.louceng = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("楼层：", "");
					} else if(propText.indexOf("所在楼层：") != -1) {
						houseModel.louceng = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("楼层：", "");
					}
					if(propText.indexOf("结构：") != -1) {
						houseModel.jiegou = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("结构：", "");
					}
					if(propText.indexOf("装修：") != -1) {
						houseModel.fitment = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("装修：", "");
					}
					/** 小区名称，从链接地址中解析：如：http://hbjr.sz.soufun.com/*/
					if(propText.indexOf("楼盘名称：") != -1) {
						houseModel.propertyName = prop.select("a").get(0).attr("href");
						houseModel.propertyName = houseModel.propertyName.replaceAll("^(?:http|https):\\/\\/([^.]+)(?:\\.[^.]+)+$", "$1");
					}
				}
			} 
			/** 获取小区id，根据排除地图获取小区id*/
			if (page.select("#iframeBaiduMap").size() > 0) {
				// Trailing digits of the map frame's src; a src not ending in digits yields an
				// empty id.
				houseModel.propertyId = page.select("#iframeBaiduMap").get(0).attr("src").replaceAll("^.*?(\\d*)$", "$1");
			} else if (page.select("#esfszxq_125").size() > 0) {
				houseModel.propertyId = page.select("#esfszxq_125").get(0).attr("href").replaceAll("[^\\d*]", "");
			} else if (page.select("#esf_B02_22 iframe").size() > 0) {
				/** http://p.soufunimg.com/1_00Third/esf/mapapi/index.html?fx=sz&name=馨雅花园&posx=114.084534&posy=22.499279&publicid=135510&poitype=125&publiccolor=PPE_yellow&projectname=&subname=*/
				String src = page.select("#esf_B02_22 iframe").first().attr("src");
				// Extracts the publicid query value, e.g. ...&publicid=42&... gives 42; a src
				// without it is kept whole.
				houseModel.propertyId = src.replaceAll("^.*[?&]publicid=(\\d*).*$", "$1");
			}
			/** 业主描述+查看大图*/
			if(page.select(".house_detail").size() > 0) {
				houseModel.desc = page.select(".describe").get(0).text();
				/** 解析大图url*/
				if(page.select(".describe .img").size() >0) {
					ArrayList<PhotoTextGroup> picTextList = new ArrayList<>();
					PhotoTextGroup picText = new PhotoTextGroup();
					picText.pics = new ArrayList<>();
					Elements bigImageDivs = page.select(".describe .img");
					for (Element div : bigImageDivs) {
						if(div.select(">a").size() > 0) {
							String href = div.select(">a").get(0).attr("href");
							// A div with a link but no direct p throws here, ending the whole
							// parse before photoTextList is set.
							String hrefDesc =div.select(">p").get(0).text();
							File cover = ImageDownloader.download(href, CommonUtils.getOutputMediaFile(1, ".imgcache"));
							File compressImg = ImageCompressor.compressForScreen(cover);
							PicCache pic = new PicCache();
							pic.filePhoto = compressImg;
							picText.pics.add(pic);
							/** 每组最多8张图*/
							if (picText.pics.size() == 8) {
								picTextList.add(picText);
								picText = new PhotoTextGroup();
								picText.pics = new ArrayList<>();
							}
							Log.d(TAG4, "href="+href+"\n hrefDesc="+hrefDesc);
						}
					}
					if (picText != null && picText.pics!=null &&picText.pics.size() > 0
							&& picText.pics.size() < 8) {
						picTextList.add(picText);
					}
					houseModel.photoTextList = picTextList;
				}
			}
			/**输出提要*/
			Log.w(TAG4, "要采集的地址url="+fetcher.getUrl()+"\n"+"房源标题title= "+houseModel.title+"\npropertyId= "+houseModel.propertyId+"\npropertyName= "+houseModel.propertyName+"\n房源标签 Tag"+houseModel.tag+"\n"+"总价: "+houseModel.price+"\n"+"户型:"+houseModel.huxing+"\n"+"面积:"+houseModel.area+"\n"+"朝向:"+houseModel.chaoxiang+"\n"+"楼层:"+houseModel.louceng
					+"\n"+"结构:"+houseModel.jiegou+"\n"+"装修:"+houseModel.fitment+"\n"+"详细描述:"+houseModel.desc+"\n");
		} catch (Exception e) {
			// Logs the failing url; crawl still returns the partly filled model.
			e.printStackTrace();
			Log.e(TAG4,"未抓取到 url = "+fetcher.getUrl());
		}
		Log.d(TAG4,"============房源详细页采集 end==================");
	}
	
	
}
