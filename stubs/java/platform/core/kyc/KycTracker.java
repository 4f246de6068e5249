package platform.core.kyc;

import platform.core.kyc.presentation.HomeSource;

/**
 * Stand-in for platform.core.kyc.KycTracker (outside library, not served); only what DashboardFragment calls.
 */
public class KycTracker {
    public final HomeSource.Origin origin;

    public KycTracker(HomeSource.Origin origin) {
        this.origin = origin;
    }
}
