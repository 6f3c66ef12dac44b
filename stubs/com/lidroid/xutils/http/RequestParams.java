// Stand-in for xUtils' RequestParams: form fields or one body entity.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    final List<String[]> fields = new ArrayList<String[]>();
    HttpEntity entity;

    public void addBodyParameter(String name, String value) {
        fields.add(new String[]{name, value});
    }

    public void setBodyEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public List<String[]> getFields() {
        return fields;
    }

    /**
     * Null after fields alone; xUtils then builds a form entity.
     */
    public HttpEntity getEntity() {
        return entity;
    }
}
