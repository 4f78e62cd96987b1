package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirora.zskuaiche.R;

/**
 * 网页（商城、协议）
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra("title");
        // With no title extra, setTitleText is not called at all.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Downloads started by the page go to this listener.
        webView.setDownloadListener(new WebActivity$1(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
