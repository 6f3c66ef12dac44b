/*
 * Caches the four child views of one city-list row so they are looked up only once per row view,
 * then read back through getters.
 */
package com.norrotro.app.patient.model;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

public class SelectCityListViewHolder {
	private ImageView iv_selected;
	private TextView tv_name;
	private ImageButton imgBtn_open;
	private TextView tv_extra;
	
	/**
	 * Each lookup returns null if the row layout lacks that id, and the cast fails if the view
	 * found has another type.
	 */
	public SelectCityListViewHolder(View itemView) {
		this.iv_selected = (ImageView) itemView
				.findViewById(R.id.iv_selected);
		this.tv_name = (TextView) itemView
				.findViewById(R.id.tv_name);
		this.imgBtn_open = (ImageButton) itemView
				.findViewById(R.id.imgBtn_open);
		this.tv_extra = (TextView) itemView
				.findViewById(R.id.tv_extra);
	}

	public ImageView getIv_selected() {
		return iv_selected;
	}

	public TextView getTv_name() {
		return tv_name;
	}

	public ImageButton getImgBtn_open() {
		return imgBtn_open;
	}

	public TextView getTv_extra() {
		return tv_extra;
	}
}
