package callback

/** The splash's name for TaskDispatcher: kind 3 runs the splash set-up and ad, then the Runnable. */
typealias AdDismissCallback = app.dispatch.TaskDispatcher
