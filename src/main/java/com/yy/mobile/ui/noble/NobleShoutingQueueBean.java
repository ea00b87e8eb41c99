/*
 * Mutable record carried to the revenue queue; fields are public and unchecked.
 */
package com.yy.mobile.ui.noble;

import android.view.View;
import android.view.ViewGroup;

public class NobleShoutingQueueBean {
    public int time;
    public String msg;
    public int nobleLevel;
    public String nickname;
    public View customView;
    public ViewGroup.LayoutParams customParams;
    public long uid;
}
