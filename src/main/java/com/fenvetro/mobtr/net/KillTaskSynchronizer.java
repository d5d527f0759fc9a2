package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.Synchronizer;

import m.a.a.b;

/**
 * Synchronizer which ignores all tasks, only logging them. Used for sessions that are not active.
 */
class KillTaskSynchronizer implements Synchronizer {

    public static KillTaskSynchronizer getInstance() {
        return INSTANCE;
    }

	public void invokeAndWait(Runnable task) {
		// The task is never run. invokeAndWait returns at once and the task's effect is lost.
		logger.o("UI Synchronized task ignored: " + task.getClass() + ": " + task);
	}
	
	private static final b logger = b.h(KillTaskSynchronizer.class);
	private static KillTaskSynchronizer INSTANCE = new KillTaskSynchronizer();
}
