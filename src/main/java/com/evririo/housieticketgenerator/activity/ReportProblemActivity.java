/*
 * Shows a web form in a WebView under a toolbar with an up arrow. JavaScript is enabled, and every
 * link the page follows is loaded back into the same WebView. When a finished page's URL contains
 * "formResponse", the activity closes and shows a thank-you toast. Views are fetched through
 * getCachedView, which keeps each findViewById result in viewCache, keyed by resource id.
 */
package com.evririo.housieticketgenerator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ActionClickListener;
import app.UnitFunction;
import app.ViewIds;

import com.evririo.housieticketgenerator.R;

import java.util.HashMap;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReportProblemActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any getCachedView call, because findViewById only
        // searches the layout that is already inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_problem);

        Toolbar toolbar = (Toolbar) this.getCachedView(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        UnitFunction click = UnitFunction.INSTANCE;
        if (click == null) {
            Intrinsics.checkNotNullParameter(null, "click");
            throw null;
        }
        // Installs the toolbar as the action bar of this activity
        // The toolbar is installed only when the delegate's host is an Activity. If the window
        // decor already supplies an action bar, this throws instead of replacing it.
        // The window callback is pointed at the new toolbar action bar, so it replaces
        // whatever callback the previous action bar had set.
        setSupportActionBar(toolbar);
        // This is read after setSupportActionBar, so the title and the up arrow land on the
        // toolbar.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Contact Us");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, true, click));
        getIntent().getStringExtra("bank");

        ((WebView) this.getCachedView(ViewIds.webView)).loadUrl("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=sf_link");


        View view = this.getCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(view, "webView");
        WebSettings webSettings = ((WebView) view).getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(true);
        WebView webView = ((WebView) this.getCachedView(ViewIds.webView));
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished page whose URL contains "formResponse" ends the activity. A null
                // URL is skipped.
                if(url!=null && url.contains("formResponse")){
                    finish();
                    Toast.makeText(ReportProblemActivity.this, ReportProblemActivity.this.getString(R.string.thank_you), Toast.LENGTH_LONG).show();
                }

                // This runs after every finished page, the first load included. Nothing here shows
                // the bar again, so it stays hidden on later pages.
                ProgressBar progressBar = (ProgressBar) getCachedView(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the host handled the URL. Reloading it in
                // the same view keeps navigation inside this screen. When view is null, the
                // navigation is dropped.
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }

        });
    }

    /**
     * Created on first use. Maps a boxed resource id to its View.
     */
    public HashMap viewCache;

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but because get then returns null, the lookup is
     * simply repeated on the next call.
     */
    public View getCachedView(int resId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(resId);
        if(view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }
}
