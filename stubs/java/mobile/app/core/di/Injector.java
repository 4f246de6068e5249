package mobile.app.core.di;

/**
 * Stand-in for mobile.app.core.di.Injector (outside library, not served); only what DashboardFragment calls.
 */
public final class Injector {
    public static final Injector instance = new Injector();

    /** Set by the application at start; DashboardFragment fails while it is null. */
    public MainDependencies dependencies;
}
