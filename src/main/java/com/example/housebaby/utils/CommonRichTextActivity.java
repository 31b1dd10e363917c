/*
 * Screen that shows the intent's title extra in the header and loads the rich extra as a URL in a
 * WebView. The back icon finishes the screen.
 */
package com.example.housebaby.utils;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;

/**
 * 协议页: 标题为"title", "rich"为网页地址 (调用方都传type=3)
 */
public class CommonRichTextActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rich_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // Setting a WebViewClient keeps page links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("rich"));
    }
}
