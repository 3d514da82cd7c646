/*
 * Turns a Retrofit response body into T by parsing the same string twice. The text is logged and
 * parsed once as HttpResult to check its code, and only a code of 200 leads to the second parse
 * with the TypeAdapter.
 */
package com.lanneno.xulin.livevideo.http.gson;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.http.ResultException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody responseBody) throws IOException {
        String response = responseBody.string();
        Logger.d(response);
        HttpResult httpResult = gson.fromJson(response, HttpResult.class);
        // Any code other than 200 becomes a ResultException carrying the server's code and
        // message, so no T is returned for such a result.
        if (httpResult.getCode() != 200)
            throw new ResultException(httpResult.getCode(), httpResult.getMsg());
        try {
            return adapter.fromJson(response);
        } finally {
            responseBody.close();
        }
    }
}
