/*
 * Subclasses decide the value's type; getValue hands it back as Object.
 */
package com.ixtavan.dov.vod;

/** A player option: an id and its value. */
public abstract class BaseOption {
    public int id;

    public BaseOption(int id) {
        this.id = id;
    }

    public abstract Object getValue();
}
