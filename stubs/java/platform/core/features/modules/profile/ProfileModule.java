package platform.core.features.modules.profile;

/**
 * Stand-in for platform.core.features.modules.profile.ProfileModule (outside library, not served); only what DashboardFragment calls.
 */
public class ProfileModule {
}
