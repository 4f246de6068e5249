package platform.core.config;

/**
 * Stand-in for platform.core.config.ConfigDataModule (outside library, not served); only what DashboardFragment calls.
 */
public class ConfigDataModule {
}
