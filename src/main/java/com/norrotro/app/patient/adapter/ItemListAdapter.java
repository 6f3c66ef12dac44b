/*
 * List adapter base that holds a context and a replaceable item list; getView delegates each row
 * to the abstract getItemView.
 */
package com.norrotro.app.patient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    private List<T> items;
    private Context context;

    public ItemListAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null; there is no empty fallback here.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    abstract public View getItemView(int position, View convertView, ViewGroup parent);

    public List<T> getItems() {
        return items;
    }

    /**
     * Only swaps the reference; observers are not notified, so the list redraws only after
     * notifyDataSetChanged is called.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

}
