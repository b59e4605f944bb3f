/*
 * Maps one Status onto a new WeiBoModel by copying six fields; retweeted_status is stored under
 * the camel-case name retweetedStatus, and each call builds a fresh bean.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.api.convert.BaseListConverter;
import com.cyratra.miju.api.result.Status;

//将新浪微博数据转换成 WeiBoModel
public class StatusToWeiBoModel extends
		BaseListConverter<Status, WeiBoModel> {
 
	@Override
	public WeiBoModel convert(Status dataIn) {
		WeiBoModel bean = new WeiBoModel();
		bean.id = dataIn.id;
		bean.text = dataIn.text;
		bean.thumbnail_pic = dataIn.thumbnail_pic;
		bean.bmiddle_pic = dataIn.bmiddle_pic;
		bean.created_at = dataIn.created_at;
		bean.retweetedStatus = dataIn.retweeted_status;
		return bean;
	}
}
