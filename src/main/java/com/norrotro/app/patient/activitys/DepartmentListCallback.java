/*
 * Turns the department list reply into the activity's map from parent id to child departments,
 * then asks the activity to show the top level.
 */
package com.norrotro.app.patient.activitys;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import com.norrotro.app.patient.model.DepartmentListElement;

import java.util.ArrayList;
import java.util.List;

class DepartmentListCallback implements ResponseInterceptor {
    final DepartmentListActivity activity;

    @Override
    public boolean intercept(final JsonSource source, final JsonNavigator navigator) {
        final List<DepartmentListElement> depts = source.getList(DepartmentListElement.class);
        // An empty reply leaves the previous map and display untouched; only a non-empty one
        // clears the map and rebuilds it.
        if (depts.size() > 0) {
            activity.deptsByParent.clear();
            // group the departments by their parent id
            for (final DepartmentListElement dept : depts) {
                final String parentId = dept.getParentID();
                // Example: departments with parent ids 0, 0 and 5 give two lists, two departments
                // under 0 and one under 5, each list in reply order.
                List<DepartmentListElement> list = activity.deptsByParent.get(parentId);
                if (list == null) {
                    list = new ArrayList<DepartmentListElement>();
                    activity.deptsByParent.put(parentId, list);
                }
                list.add(dept);
            }
            activity.showTopDepts();
        }
        return false;
    }

    DepartmentListCallback(final DepartmentListActivity activity) {
        this.activity = activity;
    }
}
