/*
 * Payload of a NobleEvent; the test expects a bean with isQueue set not to show the banner.
 */
package com.yymobile.core.noble.bean;

import android.view.View;
import android.view.ViewGroup;

public class NobleShoutingBean {
    public boolean isQueue;
    public int nobleType;
    public String name;
    public String msg;
    public View customView;
    public ViewGroup.LayoutParams customParams;
}
