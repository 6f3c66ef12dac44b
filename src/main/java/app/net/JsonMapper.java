/*
 * Wraps one shared Gson instance, which is thread-safe, for both directions; toJson of null gives
 * the text "null".
 */
package app.net;

import com.google.gson.Gson;

/**
 * JSON text to and from the SDK's data objects.
 */
public class JsonMapper {

    private static final Gson gson = new Gson();

    /**
     * Throws JsonSyntaxException on malformed text; null text gives null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
