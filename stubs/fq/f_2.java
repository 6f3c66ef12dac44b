// Stand-in for xUtils' RequestParams (obfuscated fq.f_2): form fields (d) or one body entity (a).
package fq;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

public class f_2 {

    final List<String[]> fields = new ArrayList<String[]>();
    HttpEntity entity;

    /** addBodyParameter */
    public void d(String name, String value) {
        fields.add(new String[]{name, value});
    }

    /** setBodyEntity */
    public void a(HttpEntity entity) {
        this.entity = entity;
    }

    public List<String[]> getFields() {
        return fields;
    }

    public HttpEntity getEntity() {
        return entity;
    }
}
