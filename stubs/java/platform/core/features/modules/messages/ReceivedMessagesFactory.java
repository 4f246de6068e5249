package platform.core.features.modules.messages;

import platform.core.data.client.requests.MessagesRequest;
import platform.core.services.app.network.client.ApiClient;
import platform.core.services.app.network.errors.ErrorHandler;
import platform.core.services.app.network.mappers.ResponseMapper;

/**
 * Stand-in for platform.core.features.modules.messages.ReceivedMessagesFactory (outside library, not served); only what DashboardFragment calls.
 */
public final class ReceivedMessagesFactory {
    private ReceivedMessagesFactory() {
    }

    public static MessagesRequest create(MessagesModule module, ResponseMapper responseMapper, ApiClient apiClient, ErrorHandler errorHandler) {
        return new MessagesRequest(module.provideRequestMapper(responseMapper), apiClient, errorHandler);
    }
}
