// Stand-in for xUtils' HttpException: a failed request (no connection or a status other than 2xx).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
