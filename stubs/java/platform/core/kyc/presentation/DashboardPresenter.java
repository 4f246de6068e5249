package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.DashboardPresenter (outside library, not served); only what DashboardFragment calls.
 */
public interface DashboardPresenter {
    void checkKycStatus();
}
