/*
 * Simulates deleting a message. deleteItem never uses the item id and decides only from the
 * session profile. It fails with a BusinessRuleException with code -10 when the identifier equals
 * 8999999999 and otherwise does nothing.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.session.SessionStore;

import org.jetbrains.annotations.NotNull;

/**
 * Mock message deletion that fails for some identifiers
 */
public class MockMessageDeletionRepository implements ContactItemRemovalRepository {

    /** session store */
    public final SessionStore session;

    /**
     * Instantiate object
     */
    public MockMessageDeletionRepository(final SessionStore aSession) {
        super();
        session = aSession;
    }

    @Override
    public void deleteItem(@NotNull final String aItemId)
            throws NetworkException {

        // unhappy path
        if (session.getProfile()
                .getIdentifier()
                .equals("8999999999")) {
            // The profile is read from SessionStore on each call, so a change of signed-in user
            // changes the outcome without building a new instance.
            throw new BusinessRuleException(-10, "", "supprimerMsg", false);
        }
    }

}
