package com.callaria.superclass.immersive.model

import com.google.gson.JsonElement

/** A component's "states" object (state name to its settings), kept key by key. */
class ComponentStates : LinkedHashMap<String, JsonElement>()
