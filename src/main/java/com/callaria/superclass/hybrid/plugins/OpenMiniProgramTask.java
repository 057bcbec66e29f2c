/*
 * Wraps a mini program launch as a Kotlin Function0, so the countdown popup can run it as a
 * no-argument lambda when it ends. invoke passes the stored path, id, params and intercept flag to
 * GtSharePlugin.forwardLaunchMiniProgram and returns that call's Unit.
 */
package com.callaria.superclass.hybrid.plugins;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the mini program when the countdown popup ends. */
class OpenMiniProgramTask implements Function0<Unit> {
    private final GtSharePlugin plugin;
    private final String path;
    private final String id;
    private final Map<String, String> params;
    private final boolean intercept;

    OpenMiniProgramTask(GtSharePlugin plugin, String path, String id, Map<String, String> params, boolean intercept) {
        this.plugin = plugin;
        this.path = path;
        this.id = id;
        this.params = params;
        this.intercept = intercept;
    }

    @Override
    public Unit invoke() {
        return GtSharePlugin.forwardLaunchMiniProgram(plugin, path, id, params, intercept);
    }
}
