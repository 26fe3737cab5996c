/*
 * Shows the page from the "url" extra in a WebView built in code and added to the ll_web
 * container. The title comes from the "title" extra, or a default when that extra is absent. http
 * and https links load in the same WebView, and other schemes are offered to whichever app handles
 * them through ACTION_VIEW. Back steps through the WebView's history before closing the activity,
 * and onDestroy destroys the WebView.
 */
package com.lornelio.musician.simulated;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;

/**
 * 使用指南 / 帮助网页（APP_SYZN）、美育网页，extra "url"，标题 extra "title"（默认使用指南）
 */
public class DevicePickSyznActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yswebview);
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("url");

        ImageView back = findViewById(R.id.iv_back);
        TextView title = findViewById(R.id.tv_title_bar);
        LinearLayout llWeb = findViewById(R.id.ll_web);
        // The extra is checked by presence, so the default title is used only when no "title"
        // extra was passed.
        title.setText(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "使用指南");
        back.setOnClickListener(v -> finish());

        mWebView = new WebView(this);
        // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
        llWeb.addView(mWebView, new LinearLayout.LayoutParams(-1, -1));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Applies to pages that do not declare their own charset.
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                // tel:、weixin:// 等交给系统处理
                try {
                    // Errors, such as no installed app for the scheme, are only logged. Returning
                    // true in every case keeps the WebView from trying to load the link itself.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.e(TAG, "no app for " + url);
                }
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through pages visited inside the WebView; only with no history
        // left does it close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources. The view must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
