package platform.core.features.modules.messages;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;

import kotlin.Unit;

import platform.core.services.app.network.mappers.RequestMapper;
import platform.core.services.app.network.mappers.ResponseMapper;

/**
 * Stand-in for platform.core.features.modules.messages.MessagesModule (outside library, not served); only what DashboardFragment calls.
 */
public class MessagesModule {
    public RequestMapper<Unit, BmmRecupMsgRecuResponse> provideRequestMapper(ResponseMapper responseMapper) {
        return new RequestMapper<Unit, BmmRecupMsgRecuResponse>() {
        };
    }
}
