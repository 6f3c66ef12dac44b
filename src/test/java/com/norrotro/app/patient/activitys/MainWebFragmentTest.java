/*
 * Drives the health web page tab of MainActivity through its WebViewClient. An ordinary link loads
 * in the same WebView, and the title bar's left button goes back to the health URL. A link to the
 * hospital URL that carries departmentName is intercepted instead: it starts
 * BestDepartmentActivity with the decoded name, and the page stays on the health URL. The second
 * test repeats the department case after the activity is recreated, finding the fragment through
 * the support fragment manager.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.norrotro.app.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainWebFragmentTest {

    @Test
    public void theHealthPageKeepsItsHistoryAndOpensADepartmentLinkAsBestDepartments() {
        String department = server().data.getAsJsonArray("departments").get(0).getAsJsonObject().get("clinicalName").getAsString();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainWebFragment health = null;
        // The loop keeps the last MainWebFragment in the tab list. If there is none, health stays
        // null and the next lines throw.
        for (Fragment page : main.fragments)
            if (page instanceof MainWebFragment)
                health = (MainWebFragment) page;
        // The tab is selected by the fragment's index. The first URL loaded must be the
        // R.string.health resource, unchanged.
        MainActivity.selectTab(main, main.fragments.indexOf(health));
        WebView page = health.getWebView();
        ShadowWebView web = shadowOf(page);
        String home = main.getString(R.string.health);
        assertEquals(home, web.getLastLoadedUrl());

        // A link to another page loads in place; the title bar's back button returns to the health page.
        String article = server().data.getAsJsonArray("news").get(0).getAsJsonObject().get("newsURL").getAsString();
        // The shadow WebView does not follow links by itself, so the test calls the client exactly
        // as WebView would for a tapped link.
        web.getWebViewClient().shouldOverrideUrlLoading(page, article);
        assertEquals(article, web.getLastLoadedUrl());
        // The left button steps the page back once, which makes home the last loaded URL again.
        main.getLeftButton().performClick();
        assertEquals(home, web.getLastLoadedUrl());

        // A department link opens the best departments for its name instead.
        String link = home.replace("/PatiApp/health", main.getString(R.string.hospital_url))
                + "?departmentName=" + Uri.encode(department);
        // The link swaps the health path for the hospital_url string and appends the URL-encoded
        // department name. The client must consume it without loading, so the last loaded URL is
        // still home.
        web.getWebViewClient().shouldOverrideUrlLoading(page, link);
        assertEquals(home, web.getLastLoadedUrl());
        // The intercepted link must start BestDepartmentActivity, with the name decoded back to
        // its plain form under the extra "擅长的科室名称".
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BestDepartmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(department, started.getStringExtra("擅长的科室名称"));
    }

    @Test
    public void theHealthPageComesBackWhenTheScreenTurnsAndStillOpensADepartmentLink() {
        String department = server().data.getAsJsonArray("departments").get(0).getAsJsonObject().get("clinicalName").getAsString();
        // setup runs create, start and resume. recreate then destroys the activity and builds a
        // new one from its saved state, so screen.get() afterwards returns the new instance.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.recreate();
        MainActivity main = screen.get();
        MainWebFragment health = null;
        // After recreation the fragment is found among those the support fragment manager holds,
        // not through main.fragments.
        for (Fragment page : main.getSupportFragmentManager().getFragments())
            if (page instanceof MainWebFragment)
                health = (MainWebFragment) page;
        WebView page = health.getWebView();
        String home = main.getString(R.string.health);
        // The restored page must have loaded the health URL again, and its client must still
        // intercept department links.
        assertEquals(home, shadowOf(page).getLastLoadedUrl());

        String link = home.replace("/PatiApp/health", main.getString(R.string.hospital_url))
                + "?departmentName=" + Uri.encode(department);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BestDepartmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(department, started.getStringExtra("擅长的科室名称"));
    }
}
