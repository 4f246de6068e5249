package platform.core.features.modules.transfers;

/**
 * Stand-in for platform.core.features.modules.transfers.TransfersModule (outside library, not served); only what DashboardFragment calls.
 */
public class TransfersModule {
}
