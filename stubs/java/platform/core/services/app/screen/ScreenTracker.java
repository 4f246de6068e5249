package platform.core.services.app.screen;

/**
 * Stand-in for platform.core.services.app.screen.ScreenTracker (outside library, not served); only what DashboardFragment calls.
 */
public interface ScreenTracker {
    enum Screen {
        DASHBOARD
    }

    void trackScreen(Screen screen);
}
