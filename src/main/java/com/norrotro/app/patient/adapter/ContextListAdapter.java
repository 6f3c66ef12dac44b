/*
 * List adapter base that holds the items, the context, an inflater made from that context and a
 * layout id for subclasses; getView hands each row to the abstract getItemView.
 */
package com.norrotro.app.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * general listview adapter
 */
public abstract class ContextListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;

    public ContextListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty, and getItem then returns null.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View view, ViewGroup parent);
}
