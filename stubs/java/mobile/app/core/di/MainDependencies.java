package mobile.app.core.di;

/**
 * Stand-in for mobile.app.core.di.MainDependencies (outside library, not served); only what DashboardFragment calls.
 */
public interface MainDependencies {
}
