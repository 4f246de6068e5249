package mobile.app.core.dashboard;

/**
 * Stand-in for mobile.app.core.dashboard.DashboardCallbacks (outside library, not served); only what DashboardFragment calls.
 */
public interface DashboardCallbacks {
    void onNoAction();

    void setNotificationLabel(String label);
}
