package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.Synchronizer;

import org.apache.log4j.Logger;

/**
 * Synchronizer which ignores all tasks, only logging them. Used for sessions that are not active.
 */
class KillTaskSynchronizer implements Synchronizer {

    public static KillTaskSynchronizer getInstance() {
        return INSTANCE;
    }

	public void invokeAndWait(Runnable task) {
		// The task is never run. invokeAndWait returns at once and the task's effect is lost.
		logger.warn("UI Synchronized task ignored: " + task.getClass() + ": " + task);
	}
	
	private static final Logger logger = Logger.getLogger(KillTaskSynchronizer.class);
	private static KillTaskSynchronizer INSTANCE = new KillTaskSynchronizer();
}
