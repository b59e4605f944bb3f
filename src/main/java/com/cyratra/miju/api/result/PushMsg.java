/*
 * Serializable push message that tags a notification with an integer kind and an id whose meaning
 * follows that kind. Callers test the kind through the three isNew predicates, which compare it
 * with the constants in Type.
 */
package com.cyratra.miju.api.result;

import java.io.Serializable;

public class PushMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kind codes matched by the isNew predicates: 1 for a message, 2 for a new house, 3 for a
     * newly entrusted client.
     */
    public static class Type {
        public static final int MSG = 1;
        public static final int HOUSE = 2;
        public static final int ENTRUSTED = 3;
    }

    /**
     * 消息类型, 1是会话, 2是新增房源, 3是新被委托客户
     */
    private Integer type;
    /**
     * 对应id, 根据type不同表示会话id, 房源id等, 待确定
     */
    private Long objectId;
    /**
     * 对应objectId的类型, 1是会话id, 2是房源id, 3是委托客户id, 待确定
     */
    private Integer objectType;
    private Long relUserId;

    public Long getObjectId() {
        return objectId;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public Long getRelUserId() {
        return relUserId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * The comparison auto-unboxes type, so type must be set first. A null type throws
     * NullPointerException here and in the two sibling predicates.
     */
    public boolean isNewEntrusted() {
        return type == Type.ENTRUSTED;
    }

    public boolean isNewHouse() {
        return type == Type.HOUSE;
    }

    public boolean isNewMsg() {
        return type == Type.MSG;
    }

    public void setObjectId(final Long objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(final Integer objectType) {
        this.objectType = objectType;
    }

    public void setRelUserId(final Long relUserId) {
        this.relUserId = relUserId;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

}
