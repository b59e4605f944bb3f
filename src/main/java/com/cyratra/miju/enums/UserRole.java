/*
 * User roles with integer codes; toString yields the code as text, so BROKER prints as 2.
 */
package com.cyratra.miju.enums;

/**
 * 用户类型：1:客户；2:经纪人 13：信使
 */
public enum UserRole {
    USER(1),
    BROKER(2),
    MESSENGER(13);

    public final int value;

    private UserRole(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
