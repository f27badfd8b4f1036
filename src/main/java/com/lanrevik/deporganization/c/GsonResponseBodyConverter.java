/*
 * Reads a whole response body as text, logs it under the JSON tag, and parses it with Gson into
 * the Type given at construction.
 */
package com.lanrevik.deporganization.c;

import com.lanrevik.baselibrary.util.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private Type type;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() buffers the full body in memory. The finally block closes it whether
            // parsing succeeds or throws, so a Gson error still releases the body.
            String response = value.string();
            Logger.log("JSON", response, "JSON");
            return gson.fromJson(response, type);
        } finally {
            value.close();
        }
    }
}
