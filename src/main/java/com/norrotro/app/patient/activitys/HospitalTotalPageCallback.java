/*
 * Stores an area's total page count from the reply body and marks the paging state as loaded. The
 * body must be a plain integer; anything else makes Integer.valueOf throw before loaded is set.
 */
package com.norrotro.app.patient.activitys;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

class HospitalTotalPageCallback implements ResponseInterceptor {
    final AppointmentRegisterActivity activity;
    final HospitalPagingState state;

    @Override
    public boolean intercept(final JsonSource source, final JsonNavigator navigator) {
        state.totalPage = Integer.valueOf(source.getJson());
        state.loaded = true;
        return false;
    }

    HospitalTotalPageCallback(final AppointmentRegisterActivity activity, final HospitalPagingState state) {
        this.activity = activity;
        this.state = state;
    }
}
