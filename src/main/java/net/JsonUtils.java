/*
 * Static helpers that turn JSON text into org.json objects, Gson-mapped types, lists and maps, and
 * build JSON text back. Syntax errors are printed and turn into null, or into an empty list for
 * fromJsonList. The field variants first check the envelope: status must equal 1 and the named
 * field must exist, otherwise the text is treated as a syntax error. One Gson instance that keeps
 * null fields is shared by every method.
 */
package net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	private static final String STATUS_KEY = "status";
	private static final String PARSE_HANDLER_KEY = "parseHandler";

	private static final int SUCCESS_CODE = 1;
	private static final int FAILED_CODE = 0;

	/**
	 * serializeNulls makes toJson write null fields as null instead of dropping them.
	 */
	private static Gson gson = new GsonBuilder().serializeNulls().create();

	private JsonUtils() {
		throw new AssertionError();
	}

	public static JSONObject parseObject(String json) {
		try {
			if (!TextUtils.isEmpty(json))
				return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static JSONArray parseArray(String json) {
		try {
			if (!TextUtils.isEmpty(json))
				return new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		T result = null;
		try {
			result = gson.fromJson(json, clazz);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> T fromJsonField(String json, Class<T> clazz, String field) {
		T result = null;
		try {
			JSONObject object = new JSONObject(json);
			// getInt throws JSONException when status is missing or not numeric; that case, a
			// status other than 1 and a missing field all leave the result null.
			if (object.getInt(STATUS_KEY) != SUCCESS_CODE || !object.has(field))
				throw new JSONException(json);
			// getString hands the field's value back as text, so an object field is parsed again
			// by Gson into clazz.
			result = fromJson(object.getString(field), clazz);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
		List<T> result = new ArrayList<T>();
		// Elements are read first as JsonObject and then mapped one by one into clazz.
		Type type = new JsonObjectListType().getType();
		try {
			ArrayList<JsonObject> objs = gson.fromJson(json, type);
			// Empty input and the literal null give no list.
			if (objs != null)
				for (JsonObject obj : objs) {
					result.add(gson.fromJson(obj, clazz));
				}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> List<T> fromJsonListField(String json, Class<T> clazz, String field) {
		List<T> result = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.getInt(STATUS_KEY) != SUCCESS_CODE || !object.has(field))
				throw new JSONException(json);
			// Unlike fromJsonList itself, a bad envelope yields null here, while a good one yields
			// at least an empty list.
			result = JsonUtils.fromJsonList(object.getString(field), clazz);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getStringField(String json, String field) {
		if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(field)) {
			try {
				JSONObject object = new JSONObject(json);
				if (object.has(field))
					return object.getString(field);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static List<Map<String, Object>> parseMapList(String json) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		try {
			 // On a syntax error the empty list made above is kept, while a JSON null makes Gson
			 // return null.
			 result = gson.fromJson(json, new JsonMapListType().getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String toJson(Object body){
		String result = null;
		// A null body gives null rather than Gson's "null" text.
		if(body!=null)
			result = gson.toJson(body);
		return result;
	}

	public static String buildJsonBody(String[] keys, String[] values, String bodyKey, Object body) {
		JSONObject result = new JSONObject();

		try {
			int i = 0;
			// keys and values are paired by index, so values must be at least as long as keys.
			for (; i < keys.length; i++)
				result.put(keys[i], values[i]);
			// body is serialized with Gson and parsed again so it nests as an object, not a quoted
			// string; a body that serializes to an array or null makes JSONObject throw and the
			// method return null.
			result.put(bodyKey, new JSONObject(gson.toJson(body)));
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result != null ? result.toString() : null;
	}

}
