package com.callaria.superclass.network.rx.impl;

import com.callaria.superclass.network.retrofit.Result;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import json.JsonField;

/** The one Gson the network layer reads and writes with. */
public final class GsonFactory {
    /**
     * A failed answer's data is not of the success type: it is kept untyped (a LinkedTreeMap for an
     * object), as the failure handlers read it back (ApiException.getData()).
     */
    private static final TypeAdapterFactory FAILURE_DATA = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() != Result.class) {
                return null;
            }
            TypeAdapter<T> typed = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    typed.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement json = tree.read(in);
                    JsonObject answer = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
                    if (answer == null || !answer.has("code") || answer.get("code").getAsInt() == 0) {
                        return typed.fromJsonTree(json);
                    }
                    JsonElement data = answer.remove("data");
                    T result = typed.fromJsonTree(answer);
                    ((Result<Object>) result).data = data == null ? null : gson.fromJson(data, Object.class);
                    return result;
                }
            };
        }
    };

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonField name = field.getAnnotation(JsonField.class);
                return name != null ? name.value() : field.getName();
            })
            .registerTypeAdapterFactory(FAILURE_DATA)
            .create();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
