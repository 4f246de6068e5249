package platform.core.services.events;

/**
 * Stand-in for platform.core.services.events.EventDispatcher (outside library, not served); only what DashboardFragment calls.
 */
public interface EventDispatcher {
}
