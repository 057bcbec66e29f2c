/*
 * Holds an int option value under an id and returns it boxed from getValue.
 */
package com.ixtavan.dov.vod;

public class IntOption extends BaseOption {
    public int value;
    public IntOption(int id, int value) {
        super(id);
        this.value = value;
    }
    @Override
    public Object getValue() {
        return value;
    }

}
