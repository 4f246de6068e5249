/*
 * Handles a chat reply by closing the chat through the interactor and then telling the router the
 * flow has ended. If closing throws a NetworkException, the ErrorProvider maps it to an error that
 * is reported to the router instead.
 */
package fr.lorveto.android.common.contact.chat;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.chat.CloseChatInteractor;
import fr.lorveto.shared.network.exception.NetworkException;

public class ChatPresenter implements ChatView {

    public final CloseChatInteractor interactor;
    public final ChatCallback router;
    public final ErrorProvider errorMapper;

    public ChatPresenter(CloseChatInteractor interactor, ChatCallback router, ErrorProvider errorMapper) {
        this.interactor = interactor;
        this.router = router;
        this.errorMapper = errorMapper;
    }

    @Override
    public void showReply(String reply) {
        try {
            interactor.closeChat(reply);
            // Runs only if closeChat returned without throwing, so end and onError are never both
            // called for one reply.
            router.end();
        }
        catch (NetworkException exception) {
            router.onError(errorMapper.toError(exception));
        }
    }
}
