/*
 * Looks up a work spec by its id and, only when it exists and has constraints, registers it in the
 * dispatcher's map and tracked set under the dispatcher's lock.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpec;

public final class EnsureForegroundRunnable implements Runnable {

	public final String workSpecId;

	public final SystemForegroundDispatcher processor;

	public final WorkDatabase workDatabase;

	public EnsureForegroundRunnable(SystemForegroundDispatcher processor, WorkDatabase workDatabase, String workSpecId) {
		this.processor = processor;
		this.workDatabase = workDatabase;
		this.workSpecId = workSpecId;
	}

	@Override
	public final void run() {
		WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
		if (workSpec != null && workSpec.hasConstraints()) {
			// Start tracking the constraints of this work spec
			synchronized (processor.mLock) {
				processor.mWorkSpecById.put(workSpecId, workSpec);
				processor.mTrackedWorkSpecs.add(workSpec);
				// The whole tracked set is passed, so the tracker's list is replaced with every
				// spec tracked so far, not just this one.
				processor.mConstraintsTracker.replace(processor.mTrackedWorkSpecs);
			}
		}
	}
}
