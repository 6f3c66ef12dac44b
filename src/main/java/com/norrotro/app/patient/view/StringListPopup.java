/*
 * Popup window holding a ListView of strings, 300 dp wide (via ScreenUtils density) and as tall as
 * its content. The ArrayAdapter is bound once to the internal list, so setItems refills that list
 * in place and notifies the adapter. Row taps reach subclasses through PopupItemClickListener and
 * the abstract onItemSelected.
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import com.norrotro.app.patient.R;
import util2.ScreenUtils;

public abstract class StringListPopup extends PopupWindow {

	/**
	 * The adapter is built on this very list. getItems returns it, and edits made through it are
	 * not followed by a notifyDataSetChanged.
	 */
	private List<String> items = new ArrayList<>();
	private Context context;

	public StringListPopup(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		ListView listView = new ListView(context);

		setContentView(listView);
		listView.setFocusable(true);
		listView.setFocusableInTouchMode(true);

		setWidth((int) (300 * ScreenUtils.getDensity()));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(null);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_expandable_list_item_1, items);

		listView.setAdapter(arrayAdapter);
		listView.setOnItemClickListener(new PopupItemClickListener(this));
		listView.setBackgroundColor(context.getResources().getColor(R.color.gray_4));
	}

	public List<String> getItems() {
		return items;
	}

	/**
	 * Expects a non-null list, and a content view that is still the ListView with its
	 * ArrayAdapter.
	 */
	public void setItems(List<String> items) {
		this.items.clear();
		this.items.addAll(items);
		((ArrayAdapter<?>) ((ListView) getContentView()).getAdapter()).notifyDataSetChanged();
	}

	//点击
	public abstract void onItemSelected(View view, int position);
}
