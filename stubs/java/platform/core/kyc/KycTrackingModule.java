package platform.core.kyc;

import platform.core.kyc.presentation.HomeSource;

/**
 * Stand-in for platform.core.kyc.KycTrackingModule (outside library, not served); only what DashboardFragment calls.
 */
public class KycTrackingModule {
    public final HomeSource.Origin origin;

    public KycTrackingModule(HomeSource.Origin origin) {
        this.origin = origin;
    }

    public KycTracker provideKycTracker() {
        return new KycTracker(origin);
    }
}
