package app.map;

/**
 * Package-private class that declares no fields, constructors or methods.
 */
class EmptyHolder {
	
}
