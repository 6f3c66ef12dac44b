/*
 * Receives a request's outcome: either the reply text or the failure.
 */
package net;

public interface ResultListener {

	public void onSuccess(String result);
	
	public void onError(Exception error);
	
}
