// Stand-in web screen (app_web): a WebView on the "url" extra under the "title" extra.
package com.yunho.yunho.view;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebActivity extends BaseActivity {
    @Override
    protected void loadViewLayout() {
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(getIntent().getStringExtra("title"));
        WebView web = new WebView(this);
        web.loadUrl(getIntent().getStringExtra("url"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(web);
        setContentView(layout);
    }
}
