package platform.core.features.modules.settings;

/**
 * Stand-in for platform.core.features.modules.settings.SettingsModule (outside library, not served); only what DashboardFragment calls.
 */
public class SettingsModule {
}
