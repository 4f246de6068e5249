package platform.core.features.modules.preferences;

/**
 * Stand-in for platform.core.features.modules.preferences.PreferencesModule (outside library, not served); only what DashboardFragment calls.
 */
public class PreferencesModule {
}
