/*
 * Robolectric tests of the report-a-problem screen, which loads a Google Form in a
 * JavaScript-enabled WebView. A finished load of the form's response page must close the screen
 * with a thank-you toast. Any other page must load inside the same WebView and hide the progress
 * bar without closing anything. Only the toolbar's up arrow closes the screen otherwise.
 */
package com.evririo.housieticketgenerator.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.evririo.housieticketgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemActivityTest {

    @Test
    public void sentFormClosesTheScreenWithThanks() {
        ReportProblemActivity contact = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        assertEquals("Contact Us", contact.getSupportActionBar().getTitle());
        WebView webView = contact.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertTrue(web.getLastLoadedUrl().startsWith("https://docs.google.com/forms/"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The response URL is made from the loaded form URL by swapping "viewform" for
        // "formResponse", so the client must react to that page and not to the form itself.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl().replace("viewform", "formResponse"));
        assertTrue(contact.isFinishing());
        assertEquals(contact.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesStayInsideAndOnlyTheUpArrowOrTheResponseCloses() {
        ReportProblemActivity contact = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        WebView webView = contact.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the client took over the link, and the next assertion shows it
        // loaded the link into this same WebView rather than in a browser.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://docs.google.com/forms/next"));
        assertEquals("https://docs.google.com/forms/next", shadowOf(webView).getLastLoadedUrl());
        // While the new page loads, the progress bar is shown; the page-finished call below must
        // hide it again.
        assertEquals(View.VISIBLE, contact.findViewById(R.id.progressBar).getVisibility());
        client.onPageFinished(webView, "https://docs.google.com/forms/next");
        assertEquals(View.GONE, contact.findViewById(R.id.progressBar).getVisibility());
        assertFalse(contact.isFinishing());
        // A page that is not the response page gives no toast and no finish.
        assertNull(ShadowToast.getTextOfLatestToast());

        Toolbar toolbar = contact.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's navigation button, which has no id here, so it is found as
        // the ImageButton among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(contact.isFinishing());
    }
}
