package platform.core.services.scheduling;

/**
 * Stand-in for platform.core.services.scheduling.TaskScheduler (outside library, not served); only what DashboardFragment calls.
 */
public interface TaskScheduler {
}
