/*
 * Holds one component's settings, read by Gson through the SerializedName keys. It overrides
 * equals, hashCode and toString by hand, and each covers all six properties.
 */
package com.callaria.superclass.immersive.model

import com.google.gson.annotations.SerializedName

data class ComponentConfig(
    @SerializedName("id")
    val id: String,
    @SerializedName("role")
    val role: String?,
    @SerializedName("collapseName")
    val collapseName: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("speaker")
    val speaker: String? = null,
    @SerializedName("states")
    val states: ComponentStates
) {

    /**
     * Compares every property with `==`, so two null strings count as equal and states uses
     * ComponentStates' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComponentConfig) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (role != other.role) {
            return false
        }
        if (collapseName != other.collapseName) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (speaker != other.speaker) {
            return false
        }
        if (states != other.states) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null counts as 0. With only
     * id and states set, the result is h(id)*31^5 + h(states). Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var hashCode = id.hashCode() * 31
        var fieldHash = role?.hashCode() ?: 0
        hashCode += fieldHash
        hashCode = hashCode * 31  
        fieldHash = collapseName?.hashCode() ?: 0
        hashCode += fieldHash
        hashCode = hashCode * 31  
        fieldHash = text?.hashCode() ?: 0
        hashCode += fieldHash
        hashCode = hashCode * 31  
        fieldHash = speaker?.hashCode() ?: 0
        hashCode += fieldHash
        hashCode = hashCode * 31 + states.hashCode()
        return hashCode
    }

    /**
     * Interpolates nulls as the text "null", and states appears as whatever its own toString
     * returns.
     */
    override fun toString(): String {
        return "ComponentConfig(id=$id, role=$role, collapseName=$collapseName, text=$text, speaker=$speaker, states=$states)"
    }
}
