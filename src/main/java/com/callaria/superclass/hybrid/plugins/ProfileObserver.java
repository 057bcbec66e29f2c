/*
 * Runnable that, when run, passes its stored handler and action type to
 * PermissionHandler.handleAction, so that call waits for whoever schedules it.
 */
package com.callaria.superclass.hybrid.plugins;

public final class ProfileObserver implements Runnable {
    public final PermissionHandler handler;
    public final int type;

    public ProfileObserver(PermissionHandler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public final void run() {
        PermissionHandler.handleAction(handler, type);
    }
}
