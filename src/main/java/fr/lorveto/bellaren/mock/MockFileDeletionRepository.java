/*
 * Simulates deleting an attachment. deleteContact ignores the given id and checks only the session
 * profile. It throws a BusinessRuleException with code 403 when the identifier is exactly
 * 7777777777 and otherwise returns silently.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.repository.contact.ContactRemovalRepository;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.session.SessionStore;

import org.jetbrains.annotations.NotNull;

/**
 * Mock file deletion that fails for some identifiers
 */
public class MockFileDeletionRepository implements ContactRemovalRepository {

    /** session store */
    public final SessionStore session;

    /**
     * Instantiate object
     */
    public MockFileDeletionRepository(final SessionStore aSession) {
        super();
        session = aSession;
    }

    @Override
    public void deleteContact(@NotNull final String aContactId) throws NetworkException {
        // unhappy path
        if (session.getProfile()
                .getIdentifier()
                .equals("7777777777")) {
            // Equality is exact, so any longer or shorter identifier succeeds.
            throw new BusinessRuleException(403, "", "deleteFile", false);
        }
    }

}
