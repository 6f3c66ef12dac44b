/*
 * Handles the info window's navigation button: it hides the window, asks the fragment to search
 * near the tapped hospital's address, and records that hospital as the owner's selectedElement.
 */
package app.map;

import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.norrotro.app.patient.model.HospitalListElement;

class MarkerNavClickListener implements View.OnClickListener{

	final HospitalMarkerOverlay overlay;
	final Marker marker;
	
	MarkerNavClickListener(HospitalMarkerOverlay overlay,Marker marker){
		this.overlay = overlay;
		this.marker = marker;
	}
	
	@Override
	public void onClick(View v) {
		int index = marker.getExtraInfo().getInt("Index");
		HospitalListElement hospital =  overlay.owner.hospitals.get(index);
		overlay.map.hideInfoWindow();
		overlay.owner.fragment.searchNearby(hospital.getAddress());
		overlay.owner.selectedElement = hospital;
	}
	
}
