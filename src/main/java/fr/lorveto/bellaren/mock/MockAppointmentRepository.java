/*
 * Simulates appointment cancellation based on the signed-in profile. submitEvent reads the
 * identifier from the SessionStore and throws a BusinessRuleException for three fixed identifiers.
 * For any other identifier it returns without doing anything.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.contact.AppointmentToCancel;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.session.SessionStore;

import org.jetbrains.annotations.NotNull;

/**
 * Mock appointment cancellation that fails for some identifiers
 */
public class MockAppointmentRepository implements ContactEventRepository {
    /** session store */
    public final SessionStore session;

    /**
     * Instantiate object
     */
    public MockAppointmentRepository(final SessionStore aSession) {
        super();
        session = aSession;
    }

    @Override
    public void submitEvent(@NotNull final AppointmentToCancel aEvent)
            throws BnpNetworkException, SessionStore.SessionException {

        // The profile is fetched again for each comparison. The first two digits of each
        // identifier match the thrown code: 1299999999 gives 12, 1699999999 gives 16 and
        // 1799999999 gives 17. The event passed in is never read.
        if (session.getProfile()
                .getIdentifier()
                .equals("1299999999")) {
            throw new BusinessRuleException(12, null, "annulerRDV");
        } else if (session.getProfile()
                .getIdentifier()
                .equals("1699999999")) {
            throw new BusinessRuleException(16, null, "annulerRDV");
        } else if (session.getProfile()
                .getIdentifier()
                .equals("1799999999")) {
            throw new BusinessRuleException(17, null, "annulerRDV");
        }
    }

}
