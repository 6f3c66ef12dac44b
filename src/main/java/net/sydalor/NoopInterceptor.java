/*
 * Interceptor that does nothing and always returns false, used when no ResponseKey is given.
 */
package net.sydalor;

import app.response.JsonNavigator;
import app.response.JsonSource;

final class NoopInterceptor implements ResponseInterceptor {

    @Override
    public boolean intercept(JsonSource source, JsonNavigator navigator) {
        return false;// no interceptor
    }

}
