package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.WidgetListener (outside library, not served); only what DashboardFragment calls.
 */
public interface WidgetListener {
    void showUpdateKycSection(KycInfo kycInfo);

    void hideUpdateKycSection();
}
