/*
 * Supplies ARouter's SerializationService with one Gson instance that converts objects to and from
 * JSON; init needs no setup.
 */
package com.ralmetia.commmodule.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {
    /**
     * Shared by all three conversions, with Gson's default settings.
     */
    private Gson gson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String s, Class<T> aClass) {
        return gson.fromJson(s, aClass);
    }

    @Override
    public String object2Json(Object o) {
        return gson.toJson(o);
    }

    @Override
    public <T> T parseObject(String s, Type type) {
        return gson.fromJson(s, type);
    }
}
