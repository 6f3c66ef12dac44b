/*
 * Shows a short network-error toast; OrdersTimeSyncRunnable posts it when the time request throws
 * an IOException.
 */
package com.norrotro.app.patient.fragment;

import util2.ToastUtils;

/**
 * 执行时间同步出错时的回调函数
 *
 */
class OrdersSyncErrorRunnable implements Runnable {
    final OrdersTimeSyncRunnable parent;

    OrdersSyncErrorRunnable(OrdersTimeSyncRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showShort("网络异常");
    }
}
