/*
 * Shows a web page in its own activity. The launching Intent supplies the page address and the
 * title bar text in its "url" and "title" extras. AgentWeb loads the page inside the ll_web
 * container and adds a Referer header. Scripts in the page can close the activity through the
 * JavaScript object registered as Android. The activity passes resume, pause and destroy on to
 * AgentWeb's web life cycle, releases its ButterKnife bindings on destroy, and on Android M and
 * later draws its own status bar strip.
 */
package com.lornelio.musician.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lornelio.musician.R;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WebYsActivity extends Activity {

    private static final String TAG = "WebYsActivity";

    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;


    /**
     * Created in onCreate. The lifecycle overrides use it without a null check, so they rely on
     * onCreate having finished.
     */
    private AgentWeb mAgentWeb;
    WebView wvSvg;
    String url;
    String titlestr;
    Unbinder mUnbinder;

    /**
     * Headers sent with every http/https link that webViewInit's WebViewClient loads. onCreate
     * fills it with a single Referer entry.
     */
    Map<String, String> webviewHead = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bind runs, because bind finds title, back and ll_web
        // by id under the decor view.
        setContentView(R.layout.activity_yswebview);
        setStatusBar();
        mUnbinder = ButterKnife.bind(this);


        // Both extras are read once. title.setText below needs bind to have run first.
        url = getIntent().getStringExtra("url");
        titlestr = getIntent().getStringExtra("title");
        title.setText(titlestr);

        webviewHead.put("Referer","https://www.musicstudio.example");
        // LayoutParams(-1, -1) means MATCH_PARENT in both directions, so the web view fills
        // ll_web. The progress indicator is kept but drawn in the transparent color. The
        // received-title callback is empty, so the title bar keeps the "title" extra instead of
        // the page's own title.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(getResources().getColor(R.color.transparent))
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String tit) {
                    }
                })
                .additionalHttpHeader("Referer","https://www.musicstudio.example")
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered after go(url). It exposes a WebViewJsBridge instance to page scripts under
        // the name Android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Android", new WebViewJsBridge());

        // Zoom is enabled on AgentWeb's own WebSettings after the page load has started.
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);

        back.setOnClickListener(view -> finish());
    }

    /**
     * Configures a plain WebView passed by the caller. It turns on JavaScript, DOM storage and
     * databases, loads without cache, allows file access and mixed content, and installs the
     * chrome and page clients below.
     */
    private void webViewInit(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } else {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Looks up the static setWebContentsDebuggingEnabled by reflection and calls it with true.
        // That enables content debugging for every WebView in the process. Any exception is
        // swallowed, so setup continues either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, true);
                }
            } catch (Exception e) {
            }
        }
        webView.setFocusable(true);
        webView.setDrawingCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Grants geolocation to every origin that asks. The third argument, false, means
                // the grant is not remembered.
                callback.invoke(origin, true, false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            //防止加载网页时调起系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load inside this WebView with webviewHead attached.
                // Returning true stops the system from opening a browser.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url,webviewHead);
                    return true;
                } else if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    // These two app schemes go to whichever app handles ACTION_VIEW for the URI.
                    // If startActivity throws, for example because no app handles the URI,
                    // returning false leaves the URL to the WebView.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }


                // Any other scheme is left to the WebView's default handling.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so no page with a failing certificate is shown.
                handler.cancel();
            }
        });
    }

    public class WebViewJsBridge {
        @JavascriptInterface
        public void backApp() {
            Log.d("000", "jii");
            finish();
        }
    }

    /**
     * Runs only on M and later. It lays content under the status bar with dark status icons on a
     * white bar. If the decor view is a FrameLayout, it inserts a new View as the first child of
     * that FrameLayout's first child. The strip's height is the platform status_bar_height
     * dimension, or 0 if that dimension is not found, and its color comes from getActionBarColor.
     * That first child must be a LinearLayout, or the cast throws ClassCastException.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            if (decorView instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) decorView;
                LinearLayout linearLayout = (LinearLayout) frameLayout.getChildAt(0);
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int height = 0;
                if (resourceId > 0) {
                    height = getResources().getDimensionPixelSize(resourceId);
                }
                View statusBarView = new View(this);
                // Index 0 puts the strip above the existing content. The LayoutParams are created
                // by addView, so reading them back right after is valid.
                linearLayout.addView(statusBarView, 0);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
                layoutParams1.height = height;
                statusBarView.setLayoutParams(layoutParams1);
                statusBarView.setBackgroundColor(getActionBarColor());
            }
        }
    }

    /**
     * 设置标题栏颜色，子类可以覆盖
     */
    public int getActionBarColor() {
        // Used only as the color of the status bar strip that setStatusBar inserts.
        return Color.parseColor("#45494A");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // AgentWeb resumes the web view after the activity itself has resumed.
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause runs, the reverse of the order in
        // onResume.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys AgentWeb's web view and then releases the bindings. The null check covers the
        // case where bind never ran.
        mAgentWeb.getWebLifeCycle().onDestroy();
        Log.d(TAG, "onDestroy");
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
