/*
 * Gson type token describing an ArrayList of JsonObject elements.
 */
package net;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class JsonObjectListType extends TypeToken<ArrayList<JsonObject>> {
}
