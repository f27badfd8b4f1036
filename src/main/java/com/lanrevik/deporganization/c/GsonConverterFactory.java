/*
 * Retrofit converter factory built around one Gson instance. Responses go to
 * GsonResponseBodyConverter, which parses them with the declared type. Request arguments are
 * serialised to JSON through the Gson TypeAdapter for their type. createDefault uses a plain Gson,
 * and create rejects null, so a factory never holds a null Gson.
 */
package com.lanrevik.deporganization.c;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 重写Retrofit的Gson转换器
 */
public final class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        // The argument is sent as its JSON text.
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Every request body gets the application/json UTF-8 media type, whatever the
                // Retrofit method annotations say.
                return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), adapter.toJson(value));
            }
        };
    }

}
