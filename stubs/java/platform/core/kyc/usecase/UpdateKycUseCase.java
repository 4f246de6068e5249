package platform.core.kyc.usecase;

import platform.core.kyc.KycTracker;
import platform.core.kyc.presentation.SecondaryEventHandler;

/**
 * Stand-in for platform.core.kyc.usecase.UpdateKycUseCase (outside library, not served); only what DashboardFragment calls.
 */
public class UpdateKycUseCase {
    public final KycTracker tracker;
    public final SecondaryEventHandler eventHandler;

    public UpdateKycUseCase(KycTracker tracker, SecondaryEventHandler eventHandler) {
        this.tracker = tracker;
        this.eventHandler = eventHandler;
    }

    /** The library's KYC update flow is not served: nothing to send (no document id known here). */
    public void execute() {
    }
}
