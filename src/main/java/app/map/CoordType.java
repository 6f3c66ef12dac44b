package app.map;

/**
 * Coordinate system names, passed as value to the location options' setCoorType.
 */
public enum CoordType {
	
	GCJ02 ("gcj02"),
	BD0911 ("bd09ll"),
	BD09  ("bd09");
	
	final String value;
	
	private CoordType(String value){
		this.value = value;
	}
	
}
