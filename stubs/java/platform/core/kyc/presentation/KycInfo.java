package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.KycInfo (outside library, not served); only what DashboardFragment calls.
 */
public class KycInfo {
    public final boolean updateRequired;

    public KycInfo(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }
}
