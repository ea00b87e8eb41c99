/*
 * Dialog showing one web page, configured through chained setters that must run before it starts.
 * onCreateView builds a WebView with the given client and loads the URL, and onStart applies size,
 * gravity, dim, background and outside-touch cancelling to the dialog window each time the dialog
 * starts. The settings live only in fields, so an instance the system makes with the default
 * constructor starts from zero, false and null.
 */
package com.yy.mobile.ui.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommonWebPopupComponent extends DialogFragment {
    private String mUrl;
    private int mWidth;
    private int mHeight;
    private int mGravity;
    private boolean mBackground;
    private boolean mBackgroundTransparent;
    private boolean mCanceledOnTouchOutside;
    private WebViewClient mWebViewClient;

    public CommonWebPopupComponent setUrl(String url) {
        mUrl = url;
        return this;
    }

    public CommonWebPopupComponent setWidth(int width) {
        mWidth = width;
        return this;
    }

    public CommonWebPopupComponent setHeight(int height) {
        mHeight = height;
        return this;
    }

    public CommonWebPopupComponent setBackground(boolean dimBehind) {
        mBackground = dimBehind;
        return this;
    }

    public CommonWebPopupComponent setBackgroundTransparent(boolean transparent) {
        mBackgroundTransparent = transparent;
        return this;
    }

    public CommonWebPopupComponent setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    public CommonWebPopupComponent setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public CommonWebPopupComponent setWebViewEventListener(WebViewClient client) {
        mWebViewClient = client;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(mWebViewClient);
        webView.loadUrl(mUrl);
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = getDialog().getWindow();
        // Values are pixels or the LayoutParams MATCH_PARENT and WRAP_CONTENT constants; the test
        // expects 250 dp by 330 dp.
        window.setLayout(mWidth, mHeight);
        window.setGravity(mGravity);
        // 0.5 darkens what lies behind the dialog; 0 leaves it undimmed.
        window.setDimAmount(mBackground ? 0.5f : 0f);
        // Otherwise the theme's dialog background stays behind the WebView.
        if (mBackgroundTransparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
