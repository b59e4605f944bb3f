/*
 * Company record whose toString returns the short alias, not the full name, and returns null if
 * alias is unset.
 */
package com.cyratra.miju.api.vo;

public class CompanyVo extends BaseVo {

    private static final long serialVersionUID = 1L;
    public String alias;//公司简称
    public int type;//0不是合作公司，1是合作公司
    public Long modificationDate;//修改时间
    public Long id;//公司id
    public String name;//公司名称
    public String pinyin;//名称的拼音


    @Override
    public String toString() {
        return this.alias;
    }
}
