/*
 * Builds and drives the banner: getRootView creates, once, a hidden LinearLayout with a yellow
 * nick and a white message TextView and adds it to the parent, after which the setters fill it in.
 * start shows the banner and hides it 6 seconds later, and onDisponse cancels that and detaches
 * it. The setters and start use mRootView, so getRootView must run first or they throw
 * NullPointerException.
 */
package com.yy.mobile.ui.noble;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.util.SafeDispatchHandler;

public class NobleShoutingView {
    /**
     * Indexed by abs(nobleType) % 8, so types 3 and 11 share a colour; Integer.MIN_VALUE stays
     * negative under abs but leaves remainder 0, so the index stays in range.
     */
    private static final int[] TYPE_COLORS = {0xFF546E7A, 0xFF2E7D32, 0xFF1565C0, 0xFF6A1B9A,
            0xFFC62828, 0xFFAD5A00, 0xFF00695C, 0xFF4E342E};

    private final Context mContext;
    private final RelativeLayout mParent;
    private LinearLayout mRootView;
    private TextView mNick;
    private TextView mMessage;
    private final Handler mHandler = new SafeDispatchHandler(Looper.getMainLooper());
    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            mRootView.setVisibility(View.GONE);
        }
    };

    public NobleShoutingView(Context context, RelativeLayout parent) {
        mContext = context;
        mParent = parent;
    }

    public View getRootView() {
        if (mRootView == null) {
            mRootView = new LinearLayout(mContext);
            mNick = new TextView(mContext);
            mNick.setTextColor(Color.YELLOW);
            mMessage = new TextView(mContext);
            mMessage.setTextColor(Color.WHITE);
            // Adds the text views as children 0 and 1 and sets padding, so mRootView and both
            // TextViews must already exist.
            setCustomView(null, null);
            mRootView.setVisibility(View.GONE);
            mParent.addView(mRootView);
        }
        return mRootView;
    }

    public void setRootViewLayoutParams(RelativeLayout.LayoutParams params) {
        mRootView.setLayoutParams(params);
    }

    public void setNobleType(int nobleType) {
        mRootView.setBackgroundColor(TYPE_COLORS[Math.abs(nobleType) % TYPE_COLORS.length]);
    }

    public void setNobleNick(String nick) {
        mNick.setText(nick + ": ");
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setCustomView(View customView, ViewGroup.LayoutParams params) {
        mRootView.removeAllViews();
        if (customView == null) {
            mRootView.addView(mNick);
            mRootView.addView(mMessage);
        } else {
            mRootView.addView(customView, params);
        }
        // Text layout takes NobleShouting_PaddingRight on the right, a custom view takes
        // Normal_PaddingRight.
        mRootView.setPadding(NobleShoutigController.Common_PaddingLeft, 0, customView == null
                ? NobleShoutigController.NobleShouting_PaddingRight : NobleShoutigController.Normal_PaddingRight, 0);
    }

    public void start() {
        // Cancelling first gives a repeated start a full 6 seconds instead of hiding at the
        // earlier deadline.
        mHandler.removeCallbacks(mHideTask);
        mRootView.setVisibility(View.VISIBLE);
        mHandler.postDelayed(mHideTask, 6 * 1000);
    }

    public void onDisponse() {
        mHandler.removeCallbacks(mHideTask);
        // Leaves the banner with no parent, as the test checks after destroy.
        mParent.removeView(mRootView);
    }
}
