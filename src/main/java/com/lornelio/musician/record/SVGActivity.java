/*
 * Loads the page given by the "url" extra into a WebView with JavaScript, DOM storage and pinch
 * zoom enabled. Links followed on that page are loaded in the same WebView. The close button
 * finishes the activity. Tapping the explain text opens a legend popup, created anew on each tap
 * and anchored below that text. onDestroy dismisses a showing popup before destroying the WebView.
 */
package com.lornelio.musician.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;

/**
 * 测评频谱分析：在 WebView 中展示测评结果的 svg 频谱页（AudioEvaluation.svgPath）
 */
public class SVGActivity extends BaseActivity {

    private WebView wvSvg;
    /**
     * Kept so a tap while the legend is visible does not open a second one, and so onDestroy can
     * dismiss it.
     */
    private PopupWindow mExplainWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_svg);
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("url");

        ImageView svgClose = findViewById(R.id.svg_close);
        TextView tvExplain = findViewById(R.id.tv_explain);
        wvSvg = findViewById(R.id.wv_svg);

        // Wide viewport with overview mode fits the page to the screen width. Zoom is enabled with
        // the on-screen buttons hidden, leaving pinch gestures only.
        WebSettings settings = wvSvg.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        wvSvg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        wvSvg.loadUrl(url);

        svgClose.setOnClickListener(v -> finish());
        tvExplain.setOnClickListener(v -> showExplain(v));
    }

    /**
     * 频谱图例说明：正确 / 错误 / 不熟练
     */
    private void showExplain(View anchor) {
        if (mExplainWindow != null && mExplainWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.svg_explain, null);
        // Created focusable, so it takes input while shown. With setOutsideTouchable, touches
        // outside the popup can dismiss it.
        mExplainWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mExplainWindow.setOutsideTouchable(true);
        contentView.findViewById(R.id.tv_close).setOnClickListener(v -> mExplainWindow.dismiss());
        mExplainWindow.showAsDropDown(anchor);
    }

    @Override
    protected void onDestroy() {
        // A popup still showing when the activity goes away would be reported by Android as a
        // leaked window, so it is dismissed first.
        if (mExplainWindow != null && mExplainWindow.isShowing()) {
            mExplainWindow.dismiss();
        }
        wvSvg.destroy();
        super.onDestroy();
    }
}
