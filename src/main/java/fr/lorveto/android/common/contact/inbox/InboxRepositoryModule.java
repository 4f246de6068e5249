/*
 * Chooses the ContactItemRepository that backs the inbox. A mock list is returned when the data
 * source factory is enabled and the session profile carries one fixed identifier; otherwise the
 * folder given at construction picks the sent or the received network repository.
 */
package fr.lorveto.android.common.contact.inbox;

import fr.lorveto.bellaren.mock.MockMessageListRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse;
import fr.lorveto.bellaren.network.repository.bnp.ContactMessagesRepository;
import fr.lorveto.bellaren.network.repository.bnp.SentMessageRepository;
import fr.lorveto.bellaren.network.transformer.ContactTypeMapper;
import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

import kotlin.Unit;

public class InboxRepositoryModule {

    /**
     * SENT selects the sent-message repository here; InboxPresenter also branches on RECEIVED to
     * decide whether to refresh.
     */
    public enum MessageFolder {
        RECEIVED, SENT;
    }

    /**
     * Fixed for the module's lifetime, so every repository this module creates has the same type,
     * apart from the mock case.
     */
    public final MessageFolder presenter;

    public InboxRepositoryModule(final MessageFolder presenter) {
        this.presenter = presenter;
    }

    public ContactItemRepository createRepository(
            final DataSourceFactory dataSourceFactory,
            final SessionStore sessionStore,
            final DataSource<Unit, BmmRecupMsgEnvoyeResponse> sentMessageDataSource,
            final DataSource<Unit, BmmRecupMsgRecuResponse> receivedMessagesDataSource,
            final CacheManager cacheManager,
            final ErrorReporter errorReporter
    ) {
        // A SessionException while reading the profile is swallowed, so the method falls through
        // to the network repositories.
        try {
            // Returns the mock repository only when the data source factory is enabled and the
            // profile's identifier is the demo one.
            if (dataSourceFactory.getEnabled() && sessionStore.getProfile().getIdentifier().equals("9999999999")) {
                return new MockMessageListRepository();
            }
        } catch (SessionStore.SessionException ignored) {

        }
        // SENT.equals is null-safe, so a null folder falls to the received repository. Each call
        // builds a fresh ContactTypeMapper for that repository.
        return MessageFolder.SENT.equals(presenter) ? new SentMessageRepository(sentMessageDataSource, cacheManager, errorReporter)
                : new ContactMessagesRepository(receivedMessagesDataSource, cacheManager, errorReporter, new ContactTypeMapper());
    }

}
