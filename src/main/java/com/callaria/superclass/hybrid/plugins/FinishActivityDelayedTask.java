/*
 * Closes the host activity when run, or does nothing if none is attached; goToPlacementTest posts
 * it 100 ms after a failed attempt.
 */
package com.callaria.superclass.hybrid.plugins;

class FinishActivityDelayedTask implements Runnable {
    final StudyHybridPlugin plugin;

    FinishActivityDelayedTask(StudyHybridPlugin studyHybridPlugin) {
        this.plugin = studyHybridPlugin;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.plugin.mHybridHost.getActivity() != null) {
            this.plugin.mHybridHost.getActivity().finish();
        }
    }
}
