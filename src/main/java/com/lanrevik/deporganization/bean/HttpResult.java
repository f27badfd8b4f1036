/*
 * Generic response envelope: T is the type of data, and result_code with result_info describe the
 * outcome. Nothing here writes the fields.
 */
package com.lanrevik.deporganization.bean;

/**
 * 接口返回的统一格式：result_code、result_info、data
 */
public class HttpResult<T> {
    private int result_code;
    private String result_info;
    private T data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_info() {
        return result_info;
    }

    public T getData() {
        return data;
    }
}
