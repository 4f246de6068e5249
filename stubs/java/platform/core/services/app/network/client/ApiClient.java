package platform.core.services.app.network.client;

/**
 * Stand-in for platform.core.services.app.network.client.ApiClient (outside library, not served); only what DashboardFragment calls.
 */
public interface ApiClient {
}
