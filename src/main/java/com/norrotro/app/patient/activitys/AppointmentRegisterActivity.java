/*
 * Lists hospitals for one parent area in tabs, one HospitalPagingState per area, loaded page by
 * page over HTTP. The area request and the locator start together. The pages list is shared with
 * the pager adapter, and distance updates apply to whatever pages exist at that time. A tab loads
 * its first page when it is selected; later pages go through loadPage with a pull-to-refresh
 * control to complete. Static helpers let same-package callbacks select or load pages.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.viewpagerindicator.TabPageIndicator;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.model.HospitalListElement;

import app.map.BaiduLocator;
import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import net.sydalor.ResultDispatcher;
import util2.GeoDistanceUtils;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号-搜索医院-Activity<br>
 */
public class AppointmentRegisterActivity extends CommonHintTitleBarFragmentActivity {

    /**
     * Shared by reference with HospitalPagerAdapter, so pages added here appear as tabs once
     * refreshPages runs.
     */
    List<HospitalPagingState> pages = new ArrayList<HospitalPagingState>();
    /**
     * Reset to 0 each time locating starts.
     */
    int locationFailures = 0;
    /**
     * The tab most recently chosen by selectPage; it is null until then.
     */
    HospitalPagingState currentPage;

    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;

    // 定位
    BaiduLocator locationHelper;
    /**
     * updateDistances measures every hospital's distance from this location.
     */
    BDLocation location;

    // 供同包的回调类调用
    static void selectPageOf(AppointmentRegisterActivity activity, int index) {
        activity.selectPage(index);
    }

    static void loadPageOf(AppointmentRegisterActivity activity, HospitalPagingState state, PullToRefreshListView controlToComplete) {
        activity.loadPage(state, controlToComplete);
    }

    @Override
    public void onDestroy() {
        // Stops locating and detaches the location listener so that later locator callbacks do
        // not reach a destroyed activity.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper.clearLocationListener();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check for required extras
        List<String> missingExtras = RequiredExtras.getMissingExtras(this, PageType.APPOINTMENT_REGISTER);
        // Proceeds only when the helper returns a non-null, empty list; a null result is treated
        // like missing extras.
        if (missingExtras != null && !(missingExtras.size() > 0)) {
            setContentView(R.layout.activity_patient_appointment_register);

            initViews();
            // Order matters: the adapter needs the viewPager found in initViews, and the tab
            // indicator binds to the pager after its adapter is set.
            initPagerAdapter();
            initTabs();
            // Get required extras
            Bundle extras = getIntent().getExtras();
            String parentAreaId = extras.getString("10020");
            // validate null or empty
            if (TextUtils.isEmpty(parentAreaId)) {
                ToastUtils.showShort(R.string.err_no_required_extra);
                finish();
            } else {
                // The area request and locating start only after the parent area ID passes the
                // empty check; otherwise the screen closes.
                loadAreas(getString(R.string.req_get_hospitals, "http://www.clinic-portal.example/app", parentAreaId));
                // start localization
                startLocating();
            }
        } else {
            // Do not start this activity without required extras
            ToastUtils.showShort(R.string.err_no_required_extra);
            finish();
        }
    }

    private void initViews() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(getString(R.string.appoint_register_title));
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void initPagerAdapter() {
        viewPager.setAdapter(new HospitalPagerAdapter(this, pages));
    }

    private void initTabs() {
        tabIndicator = (TabPageIndicator) findViewById(R.id.appoint_register_titles);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new HospitalPageChangeListener(AppointmentRegisterActivity.this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
        }
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // Creates a new locator on each call; onDestroy stops it and removes its listener.
        locationHelper = new BaiduLocator(this);
        locationHelper.setLocationListener(new AppointmentLocationListener(this));
        // Resets the failure count before locating starts.
        locationFailures = 0;
        locationHelper.start();
    }

    private void loadAreas(String areaRequestUrl) {
        // AreaListHandler is added with a null path key to a ResultDispatcher bound to this
        // activity.
        HttpRequests.get(areaRequestUrl,
                new ResultDispatcher(this)
                        .addInterceptor(null,
                                new AreaListHandler(this))
        );
    }

    /**
     * 判断当前位置距离每个医院的距离
     */
    final void updateDistances() {
        // Each hospital's distance is recomputed from the current location using its local_y and
        // local_x, and each page's adapter is notified after its own list.
        for (HospitalPagingState page : pages) {
            for (HospitalListElement item : page.hospitals) {
                item.setHospital_distance(GeoDistanceUtils.distanceFrom(location, item.getLocal_y(), item.getLocal_x()));
            }
            page.getAdapter().notifyDataSetChanged();
        }

    }

    final void refreshPages() {
        // With no pages, nothing is refreshed or selected, since selectPage(0) needs at least one
        // page.
        if (pages.size() > 0) {
            viewPager.getAdapter().notifyDataSetChanged();
            tabIndicator.notifyDataSetChanged();
            selectPage(0);
        }
    }

    /**
     * Display data for the tab with given index.
     * Load data if not already present.
     */
    private void selectPage(int index) {
        // index must be within pages. An already loaded page only redraws its list; an unloaded
        // one starts its first request with no refresh control.
        currentPage = pages.get(index);
        if (!currentPage.loaded) {
            // Load page data
            loadPage(currentPage, null);
        } else {
            pages.get(index).getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * 加载页面数据
     */
    private void loadPage(HospitalPagingState state, PullToRefreshListView controlToComplete) {
        if (state == null) {
            // nothing to load
            return;
        }
        // Once currentPage passes totalPage there is nothing left to load, for example currentPage
        // 4 with totalPage 3. The pull control is then completed through post rather than
        // directly.
        if (state.currentPage > state.totalPage) {
            // all pages loaded
            ToastUtils.showShort(R.string.no_more_hospital);
            if (controlToComplete != null) {
                controlToComplete.post(new RefreshCompleteRunnable(this, controlToComplete));
            }
            return;
        }
        // One request fills the state: one interceptor takes the total page count and another the
        // hospital list. The listener completes controlToComplete, which is null for a first load
        // from selectPage.
        HttpRequests.get(
                getString(R.string.api_get_hospitals, "http://www.clinic-portal.example/app", "1", state.currentPage, state.area.getOurID()),
                ResponseHandlers.createDefault(this)
                        .addInterceptor(ResponseKey.TOTAL_PAGE.path,
                                new HospitalTotalPageCallback(AppointmentRegisterActivity.this, state))
                        .addInterceptor(ResponseKey.pathOf("hospitalList"),
                                new HospitalListLoadCallback(AppointmentRegisterActivity.this, state))
                        .setListener(new RefreshCompleteCallback(AppointmentRegisterActivity.this, controlToComplete))
        );
    }

}
