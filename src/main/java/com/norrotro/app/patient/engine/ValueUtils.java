/*
 * Small conversions that treat an empty string and the text "null" alike as no value.
 */
package com.norrotro.app.patient.engine;

import android.content.res.Resources;
import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.MyApplication;

import java.math.BigDecimal;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ValueUtils {
    // timeFlag is 1-based: "2" returns the second resource name, and an empty or "null" flag
    // returns the first.
    public String getTimeFlagName(String timeFlag) {
        Resources resources = MyApplication.getInstance().getResources();
        String[] names = resources.getStringArray(R.array.time_flag_names);
        if (isNullOrEmpty(timeFlag)) {
            return names[0];
        } else {
            int index = Integer.valueOf(timeFlag);
            return names[index - 1];
        }
    }

    public static boolean isNullOrEmpty(String value) {
        // The match is case-insensitive, so "NULL" also counts as empty.
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null");
    }

    public static BigDecimal toBigDecimal(String value) {
        // An empty value becomes 0; any other text must be a valid decimal.
        return isNullOrEmpty(value) ? new BigDecimal(0) : new BigDecimal(value);
    }
}
