package platform.core.kyc.usecase;

import platform.core.kyc.KycRepository;
import platform.core.kyc.KycTracker;
import platform.core.kyc.presentation.WidgetEventHandler;
import platform.core.services.logging.AppLogger;

/**
 * Stand-in for platform.core.kyc.usecase.LoadKycUseCase (outside library, not served); only what DashboardFragment calls.
 */
public class LoadKycUseCase {
    public final KycRepository repository;
    public final WidgetEventHandler eventHandler;
    public final KycTracker tracker;
    public final AppLogger logger;

    public LoadKycUseCase(KycRepository repository, WidgetEventHandler eventHandler, KycTracker tracker, AppLogger logger) {
        this.repository = repository;
        this.eventHandler = eventHandler;
        this.tracker = tracker;
        this.logger = logger;
    }

    /** No KYC data can be read here: the section stays hidden. */
    public void execute() {
        eventHandler.listener.hideUpdateKycSection();
    }
}
