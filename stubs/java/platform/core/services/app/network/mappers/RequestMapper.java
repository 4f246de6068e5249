package platform.core.services.app.network.mappers;

/**
 * Stand-in for platform.core.services.app.network.mappers.RequestMapper (outside library, not served); only what DashboardFragment calls.
 */
public interface RequestMapper<I, O> {
}
