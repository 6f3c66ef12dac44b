/*
 * ResponseDataImpl keeps the key, the text and the interceptor; isValid hands itself and the
 * navigator to that interceptor.
 */
package app.response;

/**
 * A registered path of a response, with the interceptor that validates it.
 */
public interface ResponseData extends JsonSource {

    String getKey();

    void setJson(String json);

    /**
     * Runs the interceptor; true stops the later ones.
     */
    boolean isValid(JsonNavigator navigator);
}
