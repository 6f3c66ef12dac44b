/*
 * Receives the result of an asynchronous cache lookup as a single string.
 */
package app.location;

/**
 * Receives a value looked up in the cache service (null when nothing is cached).
 */
public interface CacheCallback {
	void onResult(String value);
}
