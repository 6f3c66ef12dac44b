/*
 * A mutable holder: setKey, setJson and setValidator fill it, and the JsonSource views parse the
 * stored text again on each call.
 */
package app.response;

import net.JsonUtils;
import net.sydalor.ResponseInterceptor;

import java.util.ArrayList;
import java.util.List;

public class ResponseDataImpl implements ResponseData {

    private String key;
    private String json;
    private ResponseInterceptor validator;

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public void setJson(String json) {
        this.json = json;
    }

    public void setValidator(ResponseInterceptor validator) {
        this.validator = validator;
    }

    @Override
    public boolean isValid(JsonNavigator navigator) {
        // With no validator it returns false, so the remaining interceptors still run.
        return validator != null && validator.intercept(this, navigator);
    }

    @Override
    public <T> List<T> getList(Class<T> clazz) {
        // Absent text gives a fresh empty list, which keeps the never-null rule of JsonSource.
        return json == null ? new ArrayList<T>() : JsonUtils.fromJsonList(json, clazz);
    }

    @Override
    public <T> T getObject(Class<T> clazz) {
        return json == null ? null : JsonUtils.fromJson(json, clazz);
    }
}
