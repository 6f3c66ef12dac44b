/*
 * Calls hide() on the OrdersFragment reached through the parent task, which posts this runnable
 * from its finally block.
 */
package com.norrotro.app.patient.fragment;

/**
 * 执行时间同步结束的回调函数，此时不管同步时间是否成功，都
 * 把同步的进度条隐藏
 *
 */
class OrdersSyncFinishRunnable implements Runnable {
    final OrdersTimeSyncRunnable parent;

    OrdersSyncFinishRunnable(OrdersTimeSyncRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 隐藏同步时间的进度条
        parent.owner.hide();
    }
}
