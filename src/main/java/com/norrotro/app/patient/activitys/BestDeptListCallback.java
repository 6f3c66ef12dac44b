/*
 * Handles the reply for one page of the best-department list: hides the loading indicator, checks
 * the reported page numbers, appends the page's departments and redraws. The pull-to-refresh list
 * is told the refresh is over on success and on error alike, so it does not stay in its loading
 * state.
 */
package com.norrotro.app.patient.activitys;

import android.text.TextUtils;

import net.JsonUtils;
import net.ResultListener;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.BestDeptListElement;
import util2.DebugLog;
import util2.ToastUtils;

import java.util.List;

class BestDeptListCallback implements ResultListener {
    final BestDepartmentActivity activity;

    @Override
    public void onError(final Exception e) {
        // Errors hide the loading indicator, end the pull and tell the user.
        this.activity.hide();
        this.activity.listView.onRefreshComplete();
        ToastUtils.showShort(R.string.request_failed);
        e.printStackTrace();
    }

    @Override
    public void onSuccess(final String result) {
        this.activity.hide();
        DebugLog.put("PatiApp_getDeptListByClinical", result);
        final String totalPageNum = JsonUtils.getStringField(result, "totalPage");
        final String currentPageNum = JsonUtils.getStringField(result, "currenPage");
        // Both page fields must be present, and the current page must not exceed the total. For
        // totalPage 3 and currenPage 2 the page is accepted and pageNum becomes 2; currenPage 4
        // shows the overflow message instead. A non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(totalPageNum) && !TextUtils.isEmpty(currentPageNum) && Integer.valueOf(currentPageNum) <= Integer.valueOf(totalPageNum)) {
            // pageNum changes only here, so the next pull-up asks for the page after the last
            // accepted one.
            this.activity.pageNum = Integer.valueOf(currentPageNum);
            final List<BestDeptListElement> itemList = JsonUtils.fromJsonListField(result, BestDeptListElement.class, "deptList");
            if (itemList != null && itemList.size() > 0) {
                // Items are appended, so earlier pages stay in the list.
                this.activity.departments.addAll(itemList);
            }
            else {
                ToastUtils.showShort(R.string.failure_data_empty);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        else {
            ToastUtils.showShort(R.string.failure_data_overflow);
        }
        this.activity.listView.onRefreshComplete();
    }

    BestDeptListCallback(final BestDepartmentActivity activity) {
        this.activity = activity;
    }
}
