/*
 * Serialises a value into a JSON request body for Retrofit. convert delegates to toRequestBody,
 * which writes the value through the given TypeAdapter into an in-memory Okio buffer as UTF-8. It
 * then wraps the resulting bytes with a JSON media type.
 */
package com.lanneno.xulin.livevideo.http.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {


    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
        // characters into the buffer; reading the buffer before this could miss bytes the writers
        // still hold.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
