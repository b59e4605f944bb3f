/*
 * Serializable activity record with long timestamps, a delete flag, an int type, related data and
 * the last message. It is printed through the toString of BaseVo.
 */
package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.RelData;

public class ActivityVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    /**
     * String key spelled the same as the name of the type field below.
     */
    public static final String TYPE2 = "type";

    public long creationDate;//创建时间

    public boolean isDelete;//是否删除

    public long usn;

    public long modificationDate;//修改时间

    public int type;//活动类型

    public long relUserId;//关联id

    public String summary;//对象总结

    public long id;

    public RelData relData;

    public Message lastMessage;//最后一条会话
}
