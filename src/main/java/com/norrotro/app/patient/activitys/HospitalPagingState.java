/*
 * Holds one area's hospital list together with its paging counters and the adapter that shows it.
 * The adapter is built over this same hospitals list, so HospitalListLoadCallback only has to add
 * to the list and notify the adapter.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;

import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.AreaListElement;
import com.norrotro.app.patient.model.HospitalListElement;

import java.util.ArrayList;
import java.util.List;

class HospitalPagingState {
    AreaListElement area;
    private ItemListAdapter<HospitalListElement> adapter;
    int currentPage;
    final List<HospitalListElement> hospitals;
    /**
     * Stays false until HospitalTotalPageCallback stores the total page count.
     */
    boolean loaded;
    int totalPage;

    public HospitalPagingState(final AreaListElement area, final Context context) {
        this.hospitals = new ArrayList<HospitalListElement>();
        this.area = area;
        this.loaded = false;
        this.totalPage = 1;
        this.currentPage = 1;
        this.adapter = new HospitalListAdapter(this, context, this.hospitals);
    }

    public ItemListAdapter<HospitalListElement> getAdapter() {
        return this.adapter;
    }
}
