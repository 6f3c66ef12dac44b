// Stand-in for Umeng push (com.umeng.message.UmengRegistrar): with no push server the device never registers, so
// its registration id is empty, as the SDK answers before registration.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return "";
    }
}
