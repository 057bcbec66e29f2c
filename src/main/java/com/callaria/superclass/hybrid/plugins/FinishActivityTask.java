/*
 * Closes the host activity when run, if one is still attached; goToPlacementTest posts it 100 ms
 * after starting a test.
 */
package com.callaria.superclass.hybrid.plugins;

class FinishActivityTask implements Runnable {
    final StudyHybridPlugin plugin;

    FinishActivityTask(StudyHybridPlugin studyHybridPlugin) {
        this.plugin = studyHybridPlugin;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.plugin.mHybridHost.getActivity() != null) {
            this.plugin.mHybridHost.getActivity().finish();
        }
    }
}
