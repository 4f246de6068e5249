package platform.core.kyc;

import platform.core.kyc.presentation.HomeSource;
import platform.core.services.app.network.client.ApiClient;
import platform.core.services.app.network.errors.ErrorHandler;
import platform.core.services.app.network.mappers.ResponseMapper;

/**
 * Stand-in for platform.core.kyc.KycModule (outside library, not served); only what DashboardFragment calls.
 */
public class KycModule {
    public final HomeSource.Origin origin;

    public KycModule(HomeSource.Origin origin) {
        this.origin = origin;
    }

    public KycRepository provideKycRepository(ApiClient apiClient, ResponseMapper responseMapper, ErrorHandler errorHandler) {
        return new KycRepository() {
        };
    }
}
