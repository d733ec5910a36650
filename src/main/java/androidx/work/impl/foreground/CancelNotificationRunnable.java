package app.work;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {

	public final SystemForegroundService service;

	public final int notificationId;

	public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
		this.service = service;
		this.notificationId = notificationId;
	}

	@Override
	public final void run() {
		// Removes only the notification posted under this id.
		((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
	}
}
