// Stand-in for WeChat Pay's open SDK (com.tencent.mm.opensdk), a billing service that can't be had here.
// A payment without a prepay id fails (errCode -1); any other is left unpaid, as if the user cancelled
// (-2). Only a test's own call to setPaid(true) makes it answer paid (0).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class IWXAPI {

    private static boolean paid;

    public static void setPaid(boolean paid) {
        IWXAPI.paid = paid;
    }

    public IWXAPI(Context context) {
    }

    /** The errCode of the payment's answer. */
    public int pay(String prepayId) {
        // The real IWXAPI has no pay; results come later, through onResp.
        return prepayId == null || prepayId.isEmpty() ? -1 : paid ? 0 : -2;
    }
}
