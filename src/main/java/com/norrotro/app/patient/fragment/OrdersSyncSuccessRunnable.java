/*
 * Starts loading orders on the fragment reached through the parent task, once that task has stored
 * the synced time.
 */
package com.norrotro.app.patient.fragment;

/**
 * 执行时间同步成功的回调函数
 *
 */
class OrdersSyncSuccessRunnable implements Runnable {
    final OrdersTimeSyncRunnable parent;

    OrdersSyncSuccessRunnable(OrdersTimeSyncRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 加载订单列表
        parent.owner.loadOrders();
    }
}
