/*
 * Shows a list of hospitals on a Baidu map as icon markers plus name labels, and opens an info
 * window with detail and navigation buttons when a marker is tapped. setHospitals rebuilds both
 * layers through two BaseOverlayManager subclasses, which read this object's markerOptions and
 * textOptions lists. The marker layer's click handling and the button listeners also read and
 * write its package-visible fields, such as infoView, infoWindowShown and selectedElement. Map
 * clicks hide the info window.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.fragment.NearHospitalMapFragment;
import com.norrotro.app.patient.model.HospitalListElement;

import java.util.ArrayList;
import java.util.List;

public class HospitalMapOverlay implements OnMapClickListener , OnMarkerClickListener{

	final NearHospitalMapFragment fragment;
	List<HospitalListElement> hospitals = new ArrayList<HospitalListElement>();

	/**
	 * Filled by buildMarkers and read by HospitalMarkerOverlay.getOverlayOptions when its addToMap
	 * runs.
	 */
	List<OverlayOptions> markerOptions = new ArrayList<OverlayOptions>() ;

	private BaiduMap baiduMap;
	Context context;
	private BitmapDescriptor markerIcon;
	InfoWindow infoWindow;
	View infoView;
	Button detailButton, navButton;
	boolean infoWindowShown;

	private BaseOverlayManager markerOverlay , textOverlay;
	List<OverlayOptions> textOptions = new ArrayList<OverlayOptions>();
	
	HospitalListElement selectedElement;

	private static final String TAG = "MapOverlay";

	public HospitalMapOverlay(BaiduMap baiduMap , NearHospitalMapFragment fragment){
		this.baiduMap = baiduMap;
		this.context = fragment.getActivity();
		this.fragment = fragment;
		initViews();
		initOverlays();
	}

	private void initViews() {
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);
		// The info view and its two buttons are inflated once and reused for every marker; each
		// marker click only swaps the buttons' listeners.
		infoView = LayoutInflater.from(context).inflate(R.layout.hospital_overlay_info_view, null);
		navButton = (Button) infoView.findViewById(R.id.nav_button);
		detailButton = (Button) infoView.findViewById(R.id.detail_button);
		infoWindowShown = false;
		

	}

	private void initOverlays(){
		createOverlays();
	}

	private void createOverlays() {
		markerOverlay = new HospitalMarkerOverlay(this, baiduMap);
		textOverlay = new HospitalTextOverlay(this, baiduMap);
	}



	private void buildMarkers(){
		// The overlay's own copies are removed before this list is cleared and refilled; addToMap
		// then copies the new list in.
		markerOverlay.removeFromMap();
		markerOptions.clear();
		for(int i = 0 ; i < hospitals.size() ; i++){
			MarkerOptions option = new MarkerOptions();
			option.icon(markerIcon);
			// An anchor of 0.5, 1.0 puts the icon's bottom centre on the hospital's position.
			option.anchor(0.5f, 1.0f);
			option.flat(false);

			// Latitude comes from getLocal_y and longitude from getLocal_x.
			option.position(new LatLng(Double.valueOf(hospitals.get(i).getLocal_y()),Double.valueOf(hospitals.get(i).getLocal_x())));
			Bundle extraInfo = new Bundle();
			// The marker stores its position in hospitals so the click listeners can look the
			// hospital up again; the list must keep that order while the markers are shown.
			extraInfo.putInt("Index", i);
			option.extraInfo(extraInfo);
			markerOptions.add(option);	
		}
		
		markerOverlay.addToMap();
	}

	/**
	 * 用于在地图上显示标记的文字信息
	 */
	private void buildTexts(){

		textOverlay.removeFromMap();
		textOptions.clear();
		for(int i = 0 ; i < hospitals.size() ; i++){
			TextOptions textOption = new TextOptions();

			textOption.text(hospitals.get(i).getOurName());
			textOption.position(new LatLng(Double.valueOf(hospitals.get(i).getLocal_y()) , Double.valueOf(hospitals.get(i).getLocal_x())));
			textOption.fontSize(25);
			textOption.fontColor(context.getResources().getColor(R.color.Grey));
			textOptions.add(textOption);

		}
		
		textOverlay.addToMap();

	}

	public void setHospitals(List<HospitalListElement> hospitals){
		// Markers are built before labels, and both layers clear their previous contents, so each
		// call replaces the shown hospitals rather than adding to them.
		this.hospitals = hospitals;
		buildMarkers();
		buildTexts();
	}
	
	public boolean isInfoWindowShown(){
		return infoWindowShown;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return markerOverlay.onMarkerClick(marker);
	}

	@Override
	public void onMapClick(LatLng latLng) {
		baiduMap.hideInfoWindow();
		infoWindowShown = false;

	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {

		return false;
	}

	public void zoomToFit(){
		markerOverlay.zoomToFit();
	}

	public HospitalListElement getSelectedElement() {
		return selectedElement;
	}
	
}
