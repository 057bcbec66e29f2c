package com.callaria.superclass.immersive.model

import com.google.gson.JsonElement

/** The config's free-form "extra" object, kept key by key. */
class ExtraConfig : LinkedHashMap<String, JsonElement>()
