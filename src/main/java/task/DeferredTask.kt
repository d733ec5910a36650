package task

/** The splash's name for the deferred actions of TaskRunner (kind 6: run on the UI thread, 10: consent). */
typealias DeferredTask = app.core.TaskRunner
