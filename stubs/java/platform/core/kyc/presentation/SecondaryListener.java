package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.SecondaryListener (outside library, not served); only what DashboardFragment calls.
 */
public interface SecondaryListener {
    void openEdocDocument(String id);
}
