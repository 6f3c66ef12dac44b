/*
 * Checks a page's intent extras against the keys listed for its PageType and returns those that
 * are absent.
 */
package com.norrotro.app.patient.application;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequiredExtras {

    /**
     * Reads the extras of the intent that started the activity.
     */
    public static List<String> getMissingExtras(Activity activity, PageType type, String... excludedKeys) {
        return getMissingExtras(activity.getIntent().getExtras(), type, excludedKeys);
    }

    /**
     * The required extras of the page that are absent or null, leaving out excludedKeys. Null
     * when there are no extras at all.
     */
    public static List<String> getMissingExtras(Bundle extras, PageType type, String... excludedKeys) {
        // Callers must tell null, meaning the intent had no extras, from an empty list, meaning
        // nothing is missing.
        if (extras == null)
            return null;
        List<String> excluded = Arrays.asList(excludedKeys);
        List<String> missing = new ArrayList<String>();
        for (String key : type.requiredExtras) {
            // Bundle.get returns null both for an absent key and for one stored as null. For
            // DEPARTMENT_LIST extras holding only 10010 and 10030 the result is [10040], or []
            // when 10040 is passed in excludedKeys.
            if (!excluded.contains(key) && extras.get(key) == null)
                missing.add(key);
        }
        return missing;
    }
}
