/*
 * Named place with address, boxed coordinates and pinyin. cityzone is another GeneralVo, so
 * walking the chain needs a null check at each level.
 */
package com.cyratra.miju.api.vo;

import java.io.Serializable;

public class GeneralVo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String address;
	public GeneralVo cityzone;
	public Long id;
	public Double locationX;
	public Double locationY;
	public String pinyin;
	public String name;
}
