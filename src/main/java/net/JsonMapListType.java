/*
 * Gson type token describing a list of string-keyed maps.
 */
package net;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

final class JsonMapListType extends TypeToken<List<Map<String, Object>>> {
}
