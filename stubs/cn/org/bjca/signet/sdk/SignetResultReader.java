/* Stand-in for the Signet SDK's obfuscated result reader: the SDK screen's result Intent as a SignetResult. */
package cn.org.bjca.signet.sdk;

import android.content.Intent;

public class SignetResultReader {
    public static SignetResult read(Intent data) {
        SignetResult result = new SignetResult();
        result.setCode(data.getStringExtra("resultCode"));
        result.setMessage(data.getStringExtra("resultMsg"));
        result.setSignature(data.getStringExtra("signData"));
        result.setSignJobId(data.getStringExtra("signId"));
        result.setCert(data.getStringExtra("cert"));
        return result;
    }
}
