/* Stand-in for the Signet SDK's obfuscated result reader: the SDK screen's result Intent as a k_2. */
package cn.org.bjca.signet.sdk;

import android.content.Intent;

public class a_2 {
    public static k_2 a(Intent data) {
        k_2 result = new k_2();
        result.a(data.getStringExtra("resultCode"));
        result.b(data.getStringExtra("resultMsg"));
        result.c(data.getStringExtra("signData"));
        result.d(data.getStringExtra("signId"));
        result.e(data.getStringExtra("cert"));
        return result;
    }
}
