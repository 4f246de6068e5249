package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.HomeSource (outside library, not served); only what DashboardFragment calls.
 */
public class HomeSource {
    public enum Origin {
        FROM_HOME
    }
}
