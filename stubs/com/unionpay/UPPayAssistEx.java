// Stand-in for UnionPay's payment plug-in (com.unionpay.UPPayAssistEx), a billing service that can't be had
// here. A payment without a transaction number answers "fail"; any other is left unpaid, as if the user
// cancelled ("cancel"). Only a test's own call to setPaid(true) makes it answer "success".
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    private static boolean paid;

    public static void setPaid(boolean paid) {
        UPPayAssistEx.paid = paid;
    }

    /** The pay_result: "success", "fail" or "cancel"; mode "00" is the live environment. */
    public static String startPay(Activity activity, String tn, String mode) {
        // UnionPay's plug-in returns pay_result later, in onActivityResult.
        return tn == null || tn.isEmpty() ? "fail" : paid ? "success" : "cancel";
    }
}
