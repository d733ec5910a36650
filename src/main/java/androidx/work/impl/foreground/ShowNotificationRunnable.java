/*
 * Posts a stored notification through the service's notification manager when run, so the post can
 * be queued and run later.
 */
package androidx.work.impl.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ShowNotificationRunnable implements Runnable {

	public final SystemForegroundService service;

	/**
	 * Passed to notify; posting again with the same id replaces the earlier notification.
	 */
	public final int notificationId;

	public final Notification notification;

	public ShowNotificationRunnable(SystemForegroundService service, int notificationId, Notification notification) {
		this.service = service;
		this.notificationId = notificationId;
		this.notification = notification;
	}

	@Override
	public final void run() {
		service.mNotificationManager.notify(notificationId, notification);
	}
}
