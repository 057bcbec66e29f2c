/*
 * Adapts a permission result to a Kotlin Function1, casting the argument to PermissionsEntity and
 * passing it with the handler to PermissionHandler.onPermissionsResult.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.base.permission.PermissionsEntity;

import kotlin.jvm.functions.Function1;

public final class MediaSelectFunction implements Function1 {
    public final PermissionHandler handler;

    public MediaSelectFunction(PermissionHandler handler) {
        this.handler = handler;
    }


    @Override
    public final Object invoke(Object p1) {
        return PermissionHandler.onPermissionsResult(handler, (PermissionsEntity) p1);
    }
}
