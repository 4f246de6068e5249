package platform.core.kyc;

/**
 * Stand-in for platform.core.kyc.KycRepository (outside library, not served); only what DashboardFragment calls.
 */
public interface KycRepository {
}
