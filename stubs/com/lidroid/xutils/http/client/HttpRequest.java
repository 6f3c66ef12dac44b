// Stand-in for xUtils' HttpRequest, for its HttpMethod: the request methods the app sends.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /**
     * xUtils' HttpMethod also has PUT, DELETE, HEAD and more.
     */
    public enum HttpMethod {
        GET,
        POST
    }
}
