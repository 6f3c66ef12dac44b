/*
 * Base for groups of map overlays. A subclass supplies OverlayOptions through getOverlayOptions;
 * addToMap copies them into this object's own list and adds each to the map, keeping the returned
 * Overlay objects so removeFromMap can take them off again. The map and overlays fields are
 * package-visible so subclasses and click listeners can reach them.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BaiduMap.OnPolylineClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.model.LatLngBounds.Builder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverlayManager implements 
OnMarkerClickListener ,
OnPolylineClickListener{

	BaiduMap map = null;
	private List<OverlayOptions> options = null;
	List<Overlay> overlays = null;

	public BaseOverlayManager(BaiduMap map) {
		this.map = map;
		if (options == null) {
			options = new ArrayList<OverlayOptions>();
		}
		if (overlays == null) {
			overlays = new ArrayList<Overlay>();
		}
	}

	public final void addToMap() {
		if (map == null)
			return;
		// Clearing first means a second addToMap replaces the previous overlays instead of
		// duplicating them.
		removeFromMap();
		if (getOverlayOptions() != null) {
			options.addAll(getOverlayOptions());
		}
		for (OverlayOptions option : options) {
			overlays.add(map.addOverlay(option));
		}
	}

	public final void removeFromMap() {
		if (map == null)
			return;
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		options.clear();
		overlays.clear();
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public void zoomToFit(){
		if(map != null && overlays.size() > 0){
			Builder builder = new LatLngBounds.Builder();
			for(Overlay overlay : overlays){
				// Only Marker overlays contribute positions to the bounds; text and other overlays
				// are skipped.
				if(overlay instanceof Marker)
				builder.include(((Marker)overlay).getPosition());
			}
			map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
		}
	}
	
}
