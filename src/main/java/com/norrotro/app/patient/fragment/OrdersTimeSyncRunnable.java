/*
 * Reads a remote server's HTTP Date header and stores that time in owner.updateTime. It then posts
 * runnables through owner.runOnUiThread in a fixed order: success or error first, then finish.
 */
package com.norrotro.app.patient.fragment;

import util2.DateTimeUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * 同步本地时间的线程体，在同步完成后加载订单列表
 *
 */
class OrdersTimeSyncRunnable implements Runnable {
    final OrdersFragment owner;

    OrdersTimeSyncRunnable(OrdersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        try {
            // 访问时间网站，获得它返回的响应头信息
            URL url = new URL("http://www.bjtime.cn");
            URLConnection conn = url.openConnection();
            conn.connect();

            // getDate reads the Date response header; URLConnection returns 0 when that header is
            // missing, which would turn into the epoch.
            long dateMillis = conn.getDate();

            // 从响应头中获取网页的返回时间
            Date date = new Date(dateMillis);

            // Formatting and then parsing through DateTimeUtils.DATE_FORMAT keeps only the fields
            // that format holds.
            String formatted = DateTimeUtils.DATE_FORMAT.format(date);
            // 解析获得的网站返回时间
            owner.updateTime = DateTimeUtils.parseMillis(formatted, DateTimeUtils.DATE_FORMAT);

            // 加载订单列表
            owner.runOnUiThread(new OrdersSyncSuccessRunnable(this));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // 显示网络异常的提示
            owner.runOnUiThread(new OrdersSyncErrorRunnable(this));
            e.printStackTrace();
        } finally {
            // 隐藏同步时间的进度条
            owner.runOnUiThread(new OrdersSyncFinishRunnable(this));
        }
    }
}
