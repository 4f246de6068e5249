package platform.core.features.modules.transfers;

/**
 * Stand-in for platform.core.features.modules.transfers.TransfersDataModule (outside library, not served); only what DashboardFragment calls.
 */
public class TransfersDataModule {
}
