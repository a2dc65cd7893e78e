/*
 * Hosts a web storefront in a WebView under its own title bar with refresh and back buttons.
 * initWebView styles the bar, picks a text zoom from the system font scale, enables JavaScript and
 * cookies, and loads the mall URL through loadPage, which attaches account headers. The
 * WebViewClient keeps every link inside the view and, after each finished page, records currentUrl
 * and shows the back button only away from homeUrl. The back button and the hardware back key both
 * walk history but stop at homeUrl; onDestroy wipes cache, history and cookies before destroying
 * the view.
 */
package com.talbelio.smart.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.talbelio.smart.R;
import com.gyf.barlibrary.ImmersionBar;
import com.yunho.base.util.LogUtil;
import com.yunho.base.util.Md5Util;
import com.yunho.yunho.view.BaseFragment;
import com.zcyun.machtalk.util.AccountHolder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MallFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = MallFragment.class.getSimpleName();
    private WebView webView;
    private CookieManager cookieManager;

    private TextView titleView;
    private ImageView refreshButton;
    private ImageView backButton;

    private View topView;

    private String homeUrl;
    private String currentUrl;
    private WebSettings webSettings;
    private RotateAnimation animation;
    private int titleColor;


    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_mall, null);
    }

    @Override
    protected void bindListeners() {
        webView.setOnKeyListener(new MallKeyListener());
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    @Override
    protected void bindViews(View view) {
        webView = view.findViewById(R.id.mall_web);
        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.back_img);
        refreshButton = view.findViewById(R.id.btn_fun1);
        topView = view.findViewById(R.id.top);
        titleColor = getResources().getColor(R.color.c5);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = android.os.Build.VERSION_CODES.KITKAT)
    protected void initWebView() {
        ImmersionBar.setTitleBar(activity, topView);
        titleView.setText(R.string.tab_mall2);
        refreshButton.setImageResource(R.drawable.refresh_img);
        refreshButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        topView.setBackgroundResource(R.color.white);
        refreshButton.setColorFilter(titleColor);
        backButton.setColorFilter(titleColor);
        titleView.setTextColor(titleColor);

        // homeUrl and currentUrl start equal, which keeps the back button hidden until a different
        // page finishes loading.
        currentUrl = homeUrl = getResources().getString(R.string.url_mall);

        webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);

        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // 调整商城字体大小
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {

            try {
                float fontScale = Settings.System.getFloat(this.getActivity().getContentResolver(),"font_scale");
                LogUtil.info(TAG, "fontScale=" + fontScale);
                // Example: a font scale of 1.1 gives 95% text zoom and 1.3 gives 90%; a scale of
                // 1.0 or less keeps the default zoom, and on KitKat or older this block is
                // skipped.
                if (fontScale > 1.0f && fontScale < 1.15) {
                    webSettings.setTextZoom(95);
                } else if (fontScale >= 1.15) {
                    // 超大字体
                    webSettings.setTextZoom(90);
                }

            } catch (Settings.SettingNotFoundException e) {
                // A missing font_scale setting is only logged, and the default zoom stays.
                LogUtil.error(TAG, e.getMessage());
            }
        }

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new MallWebViewClient());

        CookieSyncManager.createInstance(getActivity());
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        LogUtil.info(TAG, "load currentUrl: " + currentUrl);
        // Always passes loggedOut as false, so this first load carries the ts, uid and key
        // headers.
        loadPage(currentUrl, false);
        initRefreshAnimation();
    }

    private void initRefreshAnimation() {
        // One full turn about the icon's centre over one second, played once per tap and not held
        // at the end angle.
        animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setFillAfter(false);
        animation.setRepeatCount(0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message falls to the default branch and is ignored.
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_fun1) {
            // Reloads currentUrl with a plain loadUrl, so this request carries none of the headers
            // loadPage adds.
            refreshButton.startAnimation(animation);
            webView.loadUrl(currentUrl);
        } else if (viewId == R.id.back_img) {
            // On homeUrl the button does nothing; elsewhere it steps back only when the WebView
            // has history.
            if (currentUrl.equals(homeUrl)) {
                return;
            }
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Cache, history and cookies are cleared while the WebView still exists, since it must
            // not be used after destroy().
            clearWebCache();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns silently if the cookie manager, the WebView or the URL is null. Session cookies are
     * dropped first, and url becomes both home and current. loggedOut sends logout=1. Otherwise it
     * sends ts (milliseconds), uid, and key, the 32-character MD5 of the API key followed by ts.
     */
    private void loadPage(String url, boolean loggedOut) {
        if (cookieManager == null || webView == null || url == null) {
            return;
        }
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        homeUrl = url;
        currentUrl = url;
        Map<String, String> extraHeaders = new HashMap<String, String>();
        if (loggedOut) {
            extraHeaders.put("logout", "1");
        } else {
            String timestamp = String.valueOf(new Date().getTime());
            extraHeaders.put("ts", timestamp);
            extraHeaders.put("uid", AccountHolder.account.getUid());
            extraHeaders.put("key", Md5Util.md5(AccountHolder.account.getAPIkey() + timestamp, 32));
        }

        webView.loadUrl(url, extraHeaders);
    }

    /**
     * Callbacks other than onPageFinished and shouldOverrideUrlLoading only delegate to the base
     * class.
     */
    class MallWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.info(MallFragment.TAG, "OnPageFinished url: " + url);

            if (webSettings != null) {
                // Reasserts network image loading after every page, matching the setting made in
                // initWebView.
                webSettings.setBlockNetworkImage(false);
            }

            // The outer currentUrl follows the finished URL, so redirects and followed links
            // become the page that refresh reloads and that both back paths compare with homeUrl.
            MallFragment.this.currentUrl = url;

            if (homeUrl.equals(currentUrl)) {
                backButton.setVisibility(View.GONE);
            } else {
                backButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading here and returning true keeps navigation inside this WebView; like refresh,
            // these loads go out without the loadPage headers.
            view.loadUrl(url);
            return true;
        }

    }

    class MallKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down events are handled, so the matching key-up is not acted on a second
            // time.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (webView.canGoBack() && !homeUrl.equals(currentUrl)) {
                    // LOAD_NO_CACHE makes the earlier page come from the network, and the mode
                    // stays set for every later load in this WebView.
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.goBack();
                    return true;
                }
            }
            // Returning false on homeUrl or with no history lets the back key reach the host
            // activity.
            return false;
        }
    }

    private void clearWebCache() {
        webView.clearCache(true);
        webView.clearHistory();
        // From API 22, cookies are removed through CookieManager and flushed to storage; older
        // versions do the removal inside a CookieSyncManager sync.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }
}
