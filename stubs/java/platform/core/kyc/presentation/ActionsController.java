package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.ActionsController (outside library, not served); only what DashboardFragment calls.
 */
public interface ActionsController {
    void updateDocuments();
}
