/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain. It adds
 * configured headers and removes listed ones, appends stored query parameters to the URL, and, for
 * url-encoded form POSTs, appends stored fields to the existing body. All edits go into one
 * Request.Builder that is built once at the end. Instances come only from Builder, which fills
 * urlParams alone. The header and form maps start empty.
 */
package com.ralmetia.commmodule.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Role:OkhttpClientInterceptor
 * Params设置
 */

public class ParamInterceptor implements Interceptor {

    /**
     * These are HashMaps, so the order of appended parameters is unspecified.
     */
    Map<String, String> urlParams = new HashMap<>();
    Map<String, String> formParams = new HashMap<>();
    Map<String, String> headers = new HashMap<>();
    List<String> removedHeaders = new ArrayList<>();

    /**
     * Private so that instances are created through Builder.
     */
    private ParamInterceptor() {


    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();
        /**
         * header
         */
        Headers.Builder headersBuilder = request.headers().newBuilder();
        if (headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> formEntry = (Map.Entry) iterator.next();
                headersBuilder.add(formEntry.getKey(), formEntry.getValue());
            }
        }
        if (removedHeaders.size() > 0) {
            for (String header : removedHeaders)
                headersBuilder.removeAll(header);
            requestBuilder.headers(headersBuilder.build());
        }

        /**
         * urlParams
         */
        if (urlParams.size() > 0) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // The rebuilt request carries the new URL, and the form check below reads this
            // request.
            request = addUrlParams(urlBuilder, requestBuilder, urlParams);
        }
        /**
         *  FormBody
         */
        if (formParams.size() > 0 && isFormRequest(request)) {
            //新的请求体
            FormBody.Builder formBodyBuilder = new FormBody.Builder();

            Iterator iterator = formParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> formEntry = (Map.Entry) iterator.next();
                formBodyBuilder.add(formEntry.getKey(), formEntry.getValue());
            }

            FormBody formBody = formBodyBuilder.build();

            // 新的请求
            String oldBody = bodyToString(request.body());
            // For example, an old body "a=1" plus the extra field b=2 gives "a=1&b=2". An empty
            // old body gives just "b=2".
            String newBody = oldBody + (oldBody.length() > 0 ? "&" : "") + bodyToString(formBody);
            // The body is replaced with a new one, and its content type is set to url-encoded form
            // with a UTF-8 charset.
            requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
                    newBody));
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Returns false for a null request, a method other than POST, a missing body or content type,
     * or any subtype other than x-www-form-urlencoded.
     */
    private boolean isFormRequest(Request request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return false;
        }

        MediaType mediaType = requestBody.contentType();
        if (mediaType == null) {
            return false;
        }
        if (!TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
            return false;
        }

        return true;
    }

    private Request addUrlParams(HttpUrl.Builder urlBuilder, Request.Builder requestBuilder, Map<String, String> params) {
        // The caller invokes this only with a non-empty map, so the null branch is not reached
        // from intercept.
        if (params.size() > 0) {
            Iterator iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> formEntry = (Map.Entry) iterator.next();
                // addQueryParameter appends rather than replaces, so a key already in the URL ends
                // up twice.
                urlBuilder.addQueryParameter(formEntry.getKey(), formEntry.getValue());
            }
            requestBuilder.url(urlBuilder.build());
            return requestBuilder.build();
        }
        return null;
    }


    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            // A null body yields an empty string, which lets the caller skip the "&" separator.
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }


    /**
     * Every call works on the same interceptor instance, so calling addParams after build still
     * changes the interceptor already returned.
     */
    public static class Builder {
        ParamInterceptor interceptor;

        public Builder() {
            interceptor = new ParamInterceptor();
        }

        public Builder addParams(Map<String, String> map) {
            // A key added again overwrites its earlier value.
            interceptor.urlParams.putAll(map);
            return this;
        }

        public ParamInterceptor build() {
            return interceptor;
        }


    }
}
