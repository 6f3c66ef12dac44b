package net.sydalor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazy tree over JSON text. Each child is parsed on first access and cached by key. With
 * {"a":{"b":"x"}}, resolving "root.a.b" caches "a" as {"b":"x"} and returns "x".
 */
class JsonPathNode {

    private final String fullPath;
    private final Map<String, JsonPathNode> children;
    private final String name;
    private final String json;

    public JsonPathNode(String fullPath, String name, String json) {
        this.fullPath = fullPath;
        this.name = name;
        this.json = json;
        children = new HashMap<>();
    }

    /**
     * path has format: root.me.id
     *
     * @return childValue or null
     * @throws JSONException json format is invalid
     */
    public String resolve(String path) throws JSONException {
        String result;
        if (TextUtils.isEmpty(path)) result = null;
        else
        if (path.equals(ResponseKey.ROOT.path))
            result = json;
        else
            result = resolveChild(path.split("\\.", 2)[1]);
        return result;
    }

    private String resolveChild(String path) throws JSONException {
        String result = null;
        if (!TextUtils.isEmpty(path)) {
            String[] paths = path.split("\\.", 2);
            JsonPathNode child;
            if (children.containsKey(paths[0])) {
                child = children.get(paths[0]);
            } else {
                // A missing key returns null and is not cached.
                JSONObject object = new JSONObject(json);
                if (!object.has(paths[0])) return result;

                // getString turns non-string values into text, so a number 1 becomes "1". The map
                // is keyed by the bare segment, while fullPath holds the full path, for example
                // "root.a".
                child = new JsonPathNode(fullPath + "." + paths[0], paths[0], object.getString(paths[0]));
                children.put(child.getName(), child);
            }
            if (paths.length == 1)
                result = child.getValue();
            else
                result = child.resolveChild(paths[1]);
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return json;
    }

}
