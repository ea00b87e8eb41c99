/*
 * Mutable type and asset values; the test expects them in the popup query.
 */
package com.yymobile.core.noble.bean;

public class NobleInfoBean {
    public int type;
    public long asset;
}
