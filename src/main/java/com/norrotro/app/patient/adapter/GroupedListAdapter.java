/*
 * Expandable-list adapter base over a list of group items and a parallel list holding each group's
 * children, all of the same type T. Counts and lookups index straight into these lists, and the
 * group and child views are left to the two abstract methods.
 */
package com.norrotro.app.patient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 注意分组adapter不进行缓存优化
 */
public abstract class GroupedListAdapter<T> extends BaseExpandableListAdapter {

    Context context;
    List<T> groups;
    /**
     * Must have one entry per group at the same index, since getChildrenCount and getChild read it
     * by group position.
     */
    List<List<T>> childrenByGroup;

    /**
     * 组list 和每组内部item list
     */
    protected GroupedListAdapter(Context context, List<T> groups, List<List<T>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groupPosition).size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the position within the group, so children in different groups share
        // ids; hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getGroupItemView(groupPosition, isExpanded, convertView, parent);
    }

    public abstract View getGroupItemView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return getChildItemView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    public abstract View getChildItemView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child click listeners are called for all rows.
        return true;
    }
}
