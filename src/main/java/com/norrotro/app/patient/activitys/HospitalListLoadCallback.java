/*
 * Appends one page of hospitals to an area's paging state. Each hospital first gets its distance
 * from the activity's current location; then the page counter advances, the list grows and the
 * adapter redraws.
 */
package com.norrotro.app.patient.activitys;

import net.sydalor.ResponseInterceptor;
import app.response.JsonNavigator;
import app.response.JsonSource;
import com.norrotro.app.patient.model.HospitalListElement;
import util2.GeoDistanceUtils;

import java.util.List;

class HospitalListLoadCallback implements ResponseInterceptor {
    final AppointmentRegisterActivity activity;
    final HospitalPagingState state;

    @Override
    public boolean intercept(final JsonSource source, final JsonNavigator navigator) {
        final List<HospitalListElement> hospitals = source.getList(HospitalListElement.class);
        // An empty page changes nothing, and currentPage stays where it was.
        if (hospitals.size() > 0) {
            for (final HospitalListElement hospital : hospitals) {
                hospital.setHospital_distance(GeoDistanceUtils.distanceFrom(
                    activity.location, hospital.getLocal_y(), hospital.getLocal_x()));
            }
            // currentPage starts at 1 and rises once per non-empty page, so it is 2 after the
            // first page arrives.
            state.currentPage++;
            state.hospitals.addAll(hospitals);
            state.getAdapter().notifyDataSetChanged();
        }
        return false;
    }

    HospitalListLoadCallback(final AppointmentRegisterActivity activity, final HospitalPagingState state) {
        this.activity = activity;
        this.state = state;
    }
}
