package com.norrotro.app.patient.fragment;

import android.support.v4.app.Fragment;

/**
 * 对片段进行操作的回调接口
 *
 */
public interface FragmentConsumer {

    /**
     * 对指定的片段进行操作
     *
     * @param fragment 操作的目标片段
     */
    void accept(Fragment fragment);
}
