/*
 * Serializes every request body and parses every response body with fastjson without checking the
 * declared type. Retrofit uses the first factory that returns a converter, so factories added
 * after this one are never reached. A response is read whole into a String and closed, then either
 * returned raw or parsed into the target type.
 */
package com.cyrofen.base.retrofit.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter over fastjson: bodies are sent as JSON and answers parsed into the declared
 * type; a String answer is handed over as it came.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // Reads the entire body at once. The finally block closes it whether parsing
                    // succeeds or throws.
                    String body = value.string();
                    if (type == String.class) {
                        return body;
                    }
                    return JSON.parseObject(body, type);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // toJSONBytes yields UTF-8 bytes, matching the charset declared in MEDIA_TYPE.
                return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
            }
        };
    }
}
