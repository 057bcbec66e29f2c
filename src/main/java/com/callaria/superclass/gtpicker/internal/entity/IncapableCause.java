/*
 * Matisse.applyFilters shows message as a toast when a filter returns one of these.
 */
package com.callaria.superclass.gtpicker.internal.entity;

/** Why an item can't be picked (shown to the user). */
public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
