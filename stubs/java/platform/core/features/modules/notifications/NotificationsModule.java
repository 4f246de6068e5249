package platform.core.features.modules.notifications;

/**
 * Stand-in for platform.core.features.modules.notifications.NotificationsModule (outside library, not served); only what DashboardFragment calls.
 */
public class NotificationsModule {
}
