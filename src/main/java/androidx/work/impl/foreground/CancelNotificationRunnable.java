/*
 * Cancels the notification with the stored id through the service's notification manager when run,
 * so the cancel can be handed off as a Runnable.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {

	public final SystemForegroundService service;

	public final int notificationId;

	/**
	 * Only stores both values; nothing is cancelled until run is called.
	 */
	public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
		this.service = service;
		this.notificationId = notificationId;
	}

	@Override
	public final void run() {
		// Removes only the notification posted under this id.
		service.mNotificationManager.cancel(notificationId);
	}
}
