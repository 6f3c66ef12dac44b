// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), a billing service that can't be had
// here. An order string without its trade number or amount fails ("4000"); any other payment is left
// unpaid, as if the user cancelled ("6001"). Only a test's own call to setPaid(true) makes it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean paid;

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public PayTask(Activity activity) {
    }

    /** The result as the SDK words it: resultStatus={code};memo={...};result={...}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Alipay's SDK runs a real payment, but here only the order's fields and setPaid decide.
        String status = !orderInfo.matches(".*out_trade_no=\"[^\"]+\".*total_fee=\"[^\"]+\".*") ? "4000" : paid ? "9000" : "6001";
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
