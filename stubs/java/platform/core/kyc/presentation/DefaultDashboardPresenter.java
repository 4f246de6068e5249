package platform.core.kyc.presentation;

import platform.core.kyc.usecase.LoadKycUseCase;

/**
 * Stand-in for platform.core.kyc.presentation.DefaultDashboardPresenter (outside library, not served); only what DashboardFragment calls.
 */
public class DefaultDashboardPresenter implements DashboardPresenter {
    public final LoadKycUseCase loadKycUseCase;

    public DefaultDashboardPresenter(LoadKycUseCase loadKycUseCase) {
        this.loadKycUseCase = loadKycUseCase;
    }

    @Override
    public void checkKycStatus() {
        loadKycUseCase.execute();
    }
}
