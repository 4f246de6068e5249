package platform.core.features.modules.preferences;

/**
 * Stand-in for platform.core.features.modules.preferences.PreferencesStoreModule (outside library, not served); only what DashboardFragment calls.
 */
public class PreferencesStoreModule {
}
