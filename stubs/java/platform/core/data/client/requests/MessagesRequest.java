package platform.core.data.client.requests;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;

import kotlin.Unit;

import platform.core.services.app.network.client.ApiClient;
import platform.core.services.app.network.errors.ErrorHandler;
import platform.core.services.app.network.mappers.RequestMapper;

/**
 * Stand-in for platform.core.data.client.requests.MessagesRequest (outside library, not served); only what DashboardFragment calls.
 */
public class MessagesRequest {
    public final RequestMapper<Unit, BmmRecupMsgRecuResponse> mapper;
    public final ApiClient apiClient;
    public final ErrorHandler errorHandler;

    public MessagesRequest(RequestMapper<Unit, BmmRecupMsgRecuResponse> mapper, ApiClient apiClient, ErrorHandler errorHandler) {
        this.mapper = mapper;
        this.apiClient = apiClient;
        this.errorHandler = errorHandler;
    }
}
