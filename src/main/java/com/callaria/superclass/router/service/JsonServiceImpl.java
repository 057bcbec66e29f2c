/*
 * ARouter's SerializationService, registered at "/service/json" and backed by one Gson instance.
 * Every conversion method calls ensureGson first, so conversion works even if init was never
 * called.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 处理json的序列化和反序列化等
 * <p>
 * 例如：
 * 1.JSON --> Object
 * 2.Object --> JSON
 * 3.JSON字符串的获取
 * 4.Bundle 注入Object变量的处理
 */

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Public and mutable. It is created in init or lazily in ensureGson, then reused by every
     * conversion.
     */
    public Gson gson;

    @Override
    public void init(Context context) {
        // Replaces any instance that ensureGson already created.
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        ensureGson();
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        ensureGson();
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        ensureGson();
        return gson.fromJson(input, clazz);
    }

    public void ensureGson() {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
