package app.response;

import java.util.List;

/**
 * The JSON text found at one dot path of a response, with Gson views of it.
 */
public interface JsonSource {

    /**
     * The text at the path, or null when the path is absent.
     */
    String getJson();

    /**
     * Never null: an absent or unreadable list gives an empty one.
     */
    <T> List<T> getList(Class<T> clazz);

    /**
     * Null when the path is absent or unreadable.
     */
    <T> T getObject(Class<T> clazz);
}
