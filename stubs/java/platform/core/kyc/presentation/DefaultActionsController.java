package platform.core.kyc.presentation;

import platform.core.kyc.usecase.UpdateKycUseCase;

/**
 * Stand-in for platform.core.kyc.presentation.DefaultActionsController (outside library, not served); only what DashboardFragment calls.
 */
public class DefaultActionsController implements ActionsController {
    public final UpdateKycUseCase updateKycUseCase;

    public DefaultActionsController(UpdateKycUseCase updateKycUseCase) {
        this.updateKycUseCase = updateKycUseCase;
    }

    @Override
    public void updateDocuments() {
        updateKycUseCase.execute();
    }
}
