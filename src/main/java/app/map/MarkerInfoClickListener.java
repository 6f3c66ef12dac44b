/*
 * Handles the info window's detail button. It finds the tapped hospital through the marker's Index
 * extra, opens DepartmentListActivity with that hospital's id and name as extras, and then hides
 * the info window.
 */
package app.map;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.norrotro.app.patient.activitys.DepartmentListActivity;
import com.norrotro.app.patient.model.HospitalListElement;

class MarkerInfoClickListener implements View.OnClickListener{

	final HospitalMarkerOverlay overlay;
	final Marker marker;
	
	MarkerInfoClickListener(HospitalMarkerOverlay overlay,Marker marker){
		this.overlay = overlay;
		this.marker = marker;
	}
	
	@Override
	public void onClick(View v) {
			// Index is the hospital's position in the owner's list, stored there by buildMarkers.
			int index = marker.getExtraInfo().getInt("Index");
			String hospitalID = overlay.owner.hospitals.get(index).getOurID();
			String hospitalName = overlay.owner.hospitals.get(index).getOurName();
			Intent intent = new Intent(overlay.owner.context, DepartmentListActivity.class);
			intent.putExtra("10010", "10011");
			intent.putExtra("10030", hospitalID);
			intent.putExtra("10040", hospitalName);
			overlay.owner.context.startActivity(intent);
			overlay.map.hideInfoWindow();

	}
	
}
