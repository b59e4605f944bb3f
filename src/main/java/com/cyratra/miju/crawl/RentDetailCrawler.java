/*
 * Fills a fresh SHouseModel from a rental listing page: rent, payment note, layout and area from
 * the first info list, then decoration, floor, orientation and structure from the second. The
 * estate id and name come from links in the fourth detail block, followed by the owner description
 * and downloaded photos in groups of eight. Most lookups index matches by position, so a missing
 * block throws; the catch logs it and crawl returns the partly filled model.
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

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 租房仔爬虫逻辑
 */
public class RentDetailCrawler extends DetailCrawler {

	private static final String	 TAG3	= RentDetailCrawler.class.getName();

	public RentDetailCrawler(String url) {
		super(url);
	}

	@Override
	public void parse(Document page, PageFetcher fetcher) {
		Log.d(TAG3, "============item start==================");
		try {
			houseModel = new SHouseModel();
			Elements simpleInfo = page.select(".main_center .wid730 .box730_center");
			// If the selector matches nothing, get(0) throws and the model is returned with none
			// of its fields set here.
			Element infoContainer = simpleInfo.get(0);
			houseModel.title = page.select(".main_center .title h1").get(0).text();
			/** 出租方式区*/
			Elements infos = infoContainer.select(".info dl").get(0).children();
			if (infos.size() > 0) {
				for (Element prop : infos) {
					String propText = prop.text();
					if(propText.indexOf("租 金：") != -1) {
						// Keeps only digits and asterisks, e.g. 2500元/月 becomes 2500.
						houseModel.price = propText.replaceAll("[^\\d*]", "");
						// When the text ends in ASCII parentheses only their content remains, e.g.
						// 2500元/月(押一付三) gives 押一付三; otherwise the whole text is kept.
						houseModel.payway = propText.replaceAll("(?:[^.]+)\\(([^.]+)\\)$", "$1");
					}
					/** 房型信息*/
					if(propText.indexOf("户型：") != -1) {
						// The group matches only literal dots, so in effect this strips a leading
						// 户型：.
						houseModel.huxing = propText.replaceAll("^(户型：)(\\.*)", "$2");
					}
					/** 面积信息*/
					if(propText.indexOf("面积：") != -1) {
						// Captures the integer digits after the colon, e.g. 面积：85㎡ gives 85; for
						// 85.5㎡ only 85 is kept.
						houseModel.area = propText.replaceAll("^[^\\w].*：(\\d*)[^\\w].*\\.*", "$1");
						int start = houseModel.area.indexOf("面积：");
						// Fallback when the pattern did not match: skip the three-character label,
						// then cut at ㎡ if present.
						start = start != -1 ? start + 3 : 0;
						if(houseModel.area.indexOf("㎡") != -1) {
							houseModel.area = houseModel.area.substring(start, houseModel.area.indexOf("㎡")).trim();
						} else {
							houseModel.area = houseModel.area.substring(start, houseModel.area.length()).trim();
						}
					}
				}
			} 
			/** 租房属性详情:装修情况、楼层、朝向、结构*/
			Elements props = infoContainer.select(".info dl").get(1).children();
			if (props.size() > 0) {
				for (Element prop : props) {
					String propText = prop.text();
					/** 如：需要采集的数据有：装修、结构,朝向 
					 *  <p>装修：精     楼层：共19层/6层</p>
						<p>朝向：东    结构：平/平</p>
					 * */
					if(propText.indexOf("装修：") != -1) {
						// When the cell starts with a non-word character, everything up to the
						// last full-width colon is removed, e.g. 装修：精 gives 精; otherwise
						// replaceFirst strips the label.
						houseModel.fitment = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("装修：", "");
					}
					if(propText.indexOf("楼层：") != -1) {
						houseModel.louceng = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("楼层：", "");
					}
					if(propText.indexOf("朝向：") != -1) {
						houseModel.chaoxiang = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("朝向：", "");
					}
					if(propText.indexOf("结构：") != -1) {
						houseModel.jiegou = propText.replaceAll("^[^\\w].*：(\\.*)", "$1").replaceFirst("结构：", "");
					}
				}
			} 
			/** 楼盘名称，从链接地址中解析*/
			Elements props2 = page.select(".main_center .wid730 .box730_center").get(3).select(".house_detail .introduct dl").get(0).children();
			String propertyRemoteUrl=null;
			if (props2.size() > 0) {
				for (Element prop : props2) {
					String propText = prop.text();
					if(propText.indexOf("楼盘名称：") != -1) {
						houseModel.propertyId = prop.select("a").get(0).attr("href").replaceAll("[^\\d*]", "");
						houseModel.propertyName = prop.select("a").get(3).attr("href").replaceAll("^(?:http|https):\\/\\/([^.]+)(?:\\.[^.]+)+$", "$1");
						propertyRemoteUrl = prop.select("a").get(3).attr("href");
					}
				}
			} 
			/** 业主描述+查看大图*/
			if(page.select(".house_detail").size() > 0) {
				houseModel.desc = page.select(".describe").get(0).text();
				// Cuts the text from the first whitespace-surrounded 室内图 or 外景图 label to the end.
				houseModel.desc = houseModel.desc.replaceAll("\\s+(?:室内图|外景图)\\s+[\\s\\S]*$", "");
				/** 解析大图url*/
				if(page.select(".describe a").size() >0) {
					ArrayList<PhotoTextGroup> picTextList = new ArrayList<>();
					PhotoTextGroup picText = new PhotoTextGroup();
					picText.pics = new ArrayList<>();
					Elements bigImageDivs = page.select(".describe a[target]");
					for (Element a : bigImageDivs) {
						if(a.hasAttr("href")) {
							String href = a.attr("href");
							String hrefDesc = null;
							// The caption comes from the grandparent's direct p and is only
							// logged.
							if(a.parent().parent().select(">p").size() >0) {
								hrefDesc =a.parent().parent().select(">p").get(0).text();
							}
							/** 下载大图到缓存文件并压缩*/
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
							Log.d(TAG3, "href="+href+"\n hrefDesc="+hrefDesc);
						}
					}
					// Adds the last group only if it holds one to seven pictures; e.g. 19 images
					// give groups of 8, 8 and 3, while 16 give exactly two.
					if (picText != null && picText.pics!=null &&picText.pics.size() > 0
							&& picText.pics.size() < 8) {
						picTextList.add(picText);
					}
					houseModel.photoTextList = picTextList;
				}
			}
			/** 出租类型*/
			houseModel.houseType = TradeType.RENT.value;
			/**输出提要*/
			Log.d(TAG3, "要采集的地址url="+fetcher.getUrl()+"\n"+"房源标题title= "+houseModel.title+"\npropertyId= "+houseModel.propertyId+"\npropertyName= "+houseModel.propertyName+"\npropertyRemoteUrl= "+propertyRemoteUrl+"\n"+"总价: "+houseModel.price+"\n"+"户型:"+houseModel.huxing+"\n"+"面积:"+houseModel.area+"\n"+"朝向:"+houseModel.chaoxiang+"\n"+"楼层:"+houseModel.louceng
					+"\n"+"结构:"+houseModel.jiegou+"\n"+"装修:"+houseModel.fitment+"\n"+"详细描述:"+houseModel.desc+"\n");
			Log.d(TAG3, "============item end==================");
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG3, "============房源详细页采集 end==================");
		}
	}
	
}
