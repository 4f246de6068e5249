package platform.core.data.api.calls;

/**
 * Stand-in for platform.core.data.api.calls.RequestRunner (outside library, not served); only what DashboardFragment calls.
 */
public interface RequestRunner {
}
