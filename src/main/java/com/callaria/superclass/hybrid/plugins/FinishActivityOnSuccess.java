/*
 * Finishes the host activity if one is attached; goToStageExam posts it 100 ms after opening the
 * stage exam.
 */
package com.callaria.superclass.hybrid.plugins;

class FinishActivityOnSuccess implements Runnable {
    private final StudyBridgePlugin plugin;

    public FinishActivityOnSuccess(StudyBridgePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (plugin.host.getActivity() != null) {
            plugin.host.getActivity().finish();
        }
    }
}
