/*
 * Lets an interceptor read other paths of the same response it is checking.
 */
package app.response;

import org.json.JSONException;

/**
 * Reads any dot path ("root.status", "root.doctorList") of the current response.
 */
public interface JsonNavigator {

    JsonSource getChild(String path) throws JSONException;
}
