/*
 * Gives Retrofit one Gson-backed converter for each declared type. Both directions look up a
 * TypeAdapter for the exact Type that Retrofit passes in and pair it with the same Gson instance.
 */
package com.lanneno.xulin.livevideo.http.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory: request bodies are written as JSON, and replies are read through the
 * envelope check of GsonResponseBodyConverter before being mapped to the declared type.
 */
public final class CustomConverterFactory extends Converter.Factory {

    /**
     * Uses a default Gson with no custom adapters. The constructor is private, so this method is
     * the only way to create the factory.
     */
    public static CustomConverterFactory create() {
        return new CustomConverterFactory(new Gson());
    }

    /**
     * Shared by every converter this factory returns.
     */
    private final Gson gson;

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are ignored and the method never returns null, so Retrofit uses this factory
        // for every response type. Factories registered after it are never consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Accepts every body type regardless of annotations, in the same way as the response side.
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
