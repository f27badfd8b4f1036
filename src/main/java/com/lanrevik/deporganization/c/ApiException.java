/*
 * Wraps any failure with a numeric code: 10001 when the cause is a Retrofit HttpException, meaning
 * the server answered with an error status, and 10002 for any other throwable.
 */
package com.lanrevik.deporganization.c;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private int code; //状态码
    private String message; //返回信息

    public ApiException(Throwable e) {
        super(e);
        if (e instanceof HttpException) {
            code = 10001;
        } else {
            code = 10002;
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // Nothing sets message, so the cause's message shows through.
        return message != null ? message : super.getMessage();
    }
}
