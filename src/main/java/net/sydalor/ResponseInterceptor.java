package net.sydalor;

import app.response.JsonNavigator;
import app.response.JsonSource;

/**
 * Returning true stops the dispatcher from running any later interceptors.
 */
public interface ResponseInterceptor {

    /**
     * can process source or just read and validate source
     *
     * @return result is going to break continue navigate
     */
    public boolean intercept(JsonSource source, JsonNavigator navigator);

}
