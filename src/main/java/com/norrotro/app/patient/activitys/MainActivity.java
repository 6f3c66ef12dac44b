/*
 * Builds six pages in a ViewPager with one MainTabItem per page, kept in fragments and tabs at
 * matching positions. Tabs are added in page order, so a tab's position in the bar is its page
 * index, which onClick and selectTab rely on. All pages stay alive because the offscreen limit
 * equals the page count. Back needs two presses before the app is left.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.fragment.HealthRecordFragment;
import com.norrotro.app.patient.fragment.MainFragment;
import com.norrotro.app.patient.fragment.NewsFragment;
import com.norrotro.app.patient.fragment.PeopleServiceFragment;
import com.norrotro.app.patient.fragment.PersonalFragment;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;

import java.util.ArrayList;
import java.util.List;

import util2.ToastUtils;

/**
 * The main screen: the main pages in a pager, one bottom tab for each page. Page 0 is the home
 * page; the extra "setFragment" names the page to show first.
 */
public class MainActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {

    boolean exitPending;
    final List<HintTitleBarFragment> fragments = new ArrayList<HintTitleBarFragment>();
    final List<MainTabItem> tabs = new ArrayList<MainTabItem>();
    View titleLayout;
    private ViewPager pager;
    private LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The home page's search entry sits in the title bar.
        titleLayout = getLayoutInflater().inflate(R.layout.main_title, getTitleBarLayout(), false);
        getTitleBarLayout().addView(titleLayout);
        pager = (ViewPager) findViewById(R.id.vp_main_activity_content);
        tabBar = (LinearLayout) findViewById(R.id.ll_main_menu);

        addPage(new MainFragment(), R.string.MainActivity_menu_appo_regi);
        addPage(new MainWebFragment(), R.string.MainActivity_menu_intelligence_guide);
        addPage(new PersonalFragment(), R.string.MainActivity_menu_personal_center);
        addPage(new NewsFragment(), R.string.MainActivity_menu_popular_science);
        addPage(new PeopleServiceFragment(), R.string.MainActivity_menu_people_service);
        addPage(new HealthRecordFragment(), R.string.MainActivity_menu_health_record);

        // A limit of 6 with six pages keeps every page's fragment built while the user swipes.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        MainPageChangeListener pageListener = new MainPageChangeListener(this);
        pager.setOnPageChangeListener(pageListener);
        // Called by hand because setting the listener does not report the page already showing.
        // Page 0 is selected first, then selectTab moves to the requested page.
        pageListener.onPageSelected(0);
        // ViewPager clamps an extra outside 0 to 5 to the nearest page.
        selectTab(this, getIntent().getIntExtra("setFragment", 0));
    }

    /**
     * Adds a page and its tab. The first three tabs have their own listeners; the rest go through
     * onClick.
     */
    private void addPage(HintTitleBarFragment page, int titleId) {
        MainTabItem tab = new MainTabItem(tabBar, R.drawable.tab_icon_normal, R.drawable.tab_icon_selected,
                getString(titleId), R.color.tab_text_normal, R.color.tab_text_selected);
        View.OnClickListener[] listeners = {new MainFirstTabClickListener(this),
                new MainSecondTabClickListener(this), new MainThirdTabClickListener(this)};
        // tabs.size() is the new tab's index before it is added. Pages 0 to 2 get their own
        // listeners, and page 3 onward falls back to this activity's onClick.
        tab.setOnTabClickListener(tabs.size() < listeners.length ? listeners[tabs.size()] : this);
        fragments.add(page);
        tabs.add(tab);
    }

    @Override
    public void onClick(View view) {
        // Views outside the tab bar give -1 and are ignored.
        if (tabBar.indexOfChild(view) >= 0)
            selectTab(this, tabBar.indexOfChild(view));
    }

    static void selectTab(MainActivity activity, int index) {
        // false switches pages without the scroll animation.
        activity.pager.setCurrentItem(index, false);
    }

    View getBottomBar() {
        return getBottomContainer();
    }

    @Override
    public void onBackPressed() {
        // A second back within two seconds of the first leaves the app.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            ToastUtils.showShort(R.string.MainActivity_exit_prompt);
            // The runnable runs from the tab bar's message queue 2000 ms later. Until exitPending
            // is false again, back goes to the default handling.
            tabBar.postDelayed(new MainClearFlagRunnable(this), 2000);
        }
    }
}
