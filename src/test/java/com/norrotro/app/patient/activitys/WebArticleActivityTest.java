/*
 * Drives the news list on the main screen through to the article screen. It waits for the list to
 * load and clicks the first real row, then checks that the started intent carries that item's URL.
 * It builds the article screen from that intent and follows its web view: a followed link replaces
 * the page in the same view, the first back press returns to the article, and only the second back
 * press finishes the screen.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebArticleActivityTest {

    @Test
    public void aTappedNewsItemOpensItsArticleAndBackWalksThePagesBeforeClosing() {
        String article = server().data.getAsJsonArray("news").get(0).getAsJsonObject().get("newsURL").getAsString();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView news = ((PullToRefreshListView) main.findViewById(R.id.news_list)).getRefreshableView();
        idleUntil(() -> news.getCount() > 1);
        shadowOf(news).populateItems();
        shadowOf(news).performItemClick(1); // row 0 is the list's loading header

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(article, started.getStringExtra("article_url"));
        WebArticleActivity activity = Robolectric.buildActivity(WebArticleActivity.class, started).setup().get();
        // The web view is taken as the root view's second child, so a layout change that puts
        // another view at index 1 breaks this cast.
        WebView page = (WebView) ((ViewGroup) activity.getRootView()).getChildAt(1);
        ShadowWebView web = shadowOf(page);
        assertEquals(article, web.getLastLoadedUrl());

        // A link in the page loads inside the same screen.
        String link = activity.getString(R.string.health);
        // The string resource serves only as a URL to follow. A return of true means the client
        // handled the load itself, and the last loaded URL then shows the page changed inside this
        // view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, web.getLastLoadedUrl());

        activity.onBackPressed();
        assertEquals(article, web.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
