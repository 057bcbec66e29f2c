/*
 * An immutable event with one flag, read through isOpen: true when the mode was switched on.
 */
package com.callaria.superclass.router.event;

/** Teen mode was switched on or off. */
public class AdoleScentModelChangeEvent {
    private final boolean open;

    public AdoleScentModelChangeEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
