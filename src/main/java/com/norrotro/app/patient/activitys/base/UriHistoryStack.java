package com.norrotro.app.patient.activitys.base;

import android.net.Uri;

import java.util.EmptyStackException;
import java.util.Vector;

/**
 * A history stack for Uri's. Contains convenience methods for operating on Uri's.
 */
class UriHistoryStack extends Vector<Uri> {

	public UriHistoryStack() {
		super();
	}
	
	/**
	 * True if the stack is empty. 
	 */
	public boolean hasNoHistory() {
		return isEmpty();
	}

	/**
	 * Looks at the object at the top of the stack. 
	 */
	public synchronized Uri peek() {
		try {
			// On an empty stack the index -1 throws ArrayIndexOutOfBoundsException, which is
			// rethrown as EmptyStackException.
			return (Uri) elementData[elementCount-1];
		} catch(java.lang.IndexOutOfBoundsException e){
			throw new EmptyStackException();
		}
	}

	/**
	 * Removes the object at the top of the stack. 
	 */
	public synchronized Uri pop() {
		Uri    top;
		int       len = elementCount;

		if (len == 0) {
			throw new EmptyStackException();
		}
		top = (Uri) elementData[len - 1];
		// Cleared so the array no longer holds the popped Uri.
		elementData[len - 1] = null;
		elementCount--;
		// Bumped so iterators already in progress fail fast, as with other Vector changes.
		modCount++;
		return top;
	}

	/**
	 * Adds the uri unless it is null or already in the history stack.
	 */
	public void push(Uri uri) {
		// Duplicates are judged by scheme, authority and path, so a URL that differs only in query
		// or fragment is not added.
		int distance = historyDistance(uri);
		if (distance == -1 && uri != null) {
			addElement(uri);
		}
	}

	/**
	 * @return -1 if uri is not in hist stack, otherwise the number of levels deep in the hist stack
	 */
	public synchronized int historyDistance(Uri uri) {
		Object[] data = this.elementData;
		int len;
		if (uri != null) {
			// Query and fragment are ignored. A null part is concatenated as the text "null".
			String url = uri.getScheme() + uri.getAuthority() + uri.getPath();
			len = elementCount;
			int k = len;
			while (--k >= 0) {
				Uri entryUri = (Uri)data[k];
				String entryUrl = entryUri.getScheme() + entryUri.getAuthority() + entryUri.getPath();
				if (url.equals(entryUrl)) {
					// Searches from the top. With 4 entries and a match at index 1 it returns 3.
					// The top entry gives 1.
					return len - k;
				}
			}
		} else {
			len = elementCount;
			int k = len;
			while (--k >= 0) {
				if (data[k] == null) {
					return len - k;
				}
			}
		}
		return -1;
	}

}
