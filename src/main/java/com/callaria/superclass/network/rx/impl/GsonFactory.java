package com.callaria.superclass.network.rx.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import json.JsonField;

/** The one Gson the network layer reads and writes with. */
public final class GsonFactory {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonField name = field.getAnnotation(JsonField.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
