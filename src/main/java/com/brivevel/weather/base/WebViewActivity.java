/*
 * Screen that shows a title bar above a WebView. It inflates the layout, binds both views, sets
 * the title from the title extra and loads the url extra. If either view is missing from the
 * layout, it throws a NullPointerException that names the missing view ID.
 */
package com.brivevel.weather.base;

import app.databinding.TitleBarBinding;

import listener.ActionListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivevel.weather.R;

import androidx.viewbinding.ViewBindings;

public final class WebViewActivity extends BaseActivity {
    public long lastLoadTime;
    public int retryCount;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = getLayoutInflater().inflate(2131492892, null, false);
        // missingId records which lookup failed. Its first value is reported when the web view is
        // absent, and it is replaced before the title bar lookup.
        int missingId = 2131296407;
        final WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView != null) {
            missingId = 2131296538;
            final View titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
            if (titleBar != null) {
                final TitleBarBinding multiHolder = TitleBarBinding.bind(titleBar);
                super.setContentView((LinearLayout) view);
                ((ImageView) multiHolder.secondary).setOnClickListener(new ActionListener(this, 0));

                final Intent intent = getIntent();
                CharSequence title = intent.getCharSequenceExtra("title");
                // A missing title extra becomes an empty string, so setText never receives null.
                if (title == null) {
                    title = "";
                }
                final TextView titleView = (TextView) multiHolder.primary;
                titleView.setText(title);

                // Intrinsics.areEqual is a null-safe equals. The title click listener is added
                // only when the shown text equals the webview_succcess_title string.
                if(Intrinsics.areEqual(titleView.getText(), getString(R.string.webview_succcess_title))){
                    titleView.setOnClickListener(new ActionListener(this, 1));
                }

                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);

                final String url = intent.getStringExtra("url");
                // Without a url extra, nothing is loaded and the page stays blank.
                if (url != null) {
                    webView.loadUrl(url);
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
