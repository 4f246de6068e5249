package platform.core.config;

/**
 * Stand-in for platform.core.config.ConfigModule (outside library, not served); only what DashboardFragment calls.
 */
public class ConfigModule {
}
