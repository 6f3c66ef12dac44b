/*
 * Fragment pager adapter over a caller-supplied list of fragments; getItem returns the stored
 * instance for a position, and a null list gives zero pages.
 */
package com.norrotro.app.patient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment adapter <br>
 * 继承自 FragmentPagerAdapter，<br>
 * FragmentPagerAdapter 切换页面的时候不会销毁（调用detach()，只销毁view，但是实例还存在），再次加载的时候调用attach()，重新创建view <br>
 * 所以切回来的时候 对应的view就会和原来一样。
 */
public class MyFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list entry itself is handed to the FragmentManager, so each position maps to a fixed
        // instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
