package platform.core.services.app.network.mappers;

/**
 * Stand-in for platform.core.services.app.network.mappers.ResponseMapper (outside library, not served); only what DashboardFragment calls.
 */
public interface ResponseMapper {
}
