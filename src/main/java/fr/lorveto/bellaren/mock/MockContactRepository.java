/*
 * Simulates adding an attachment. A profile whose identifier starts with 888888 gets a
 * BusinessRuleException with code 6. Any other profile gets a ValidAttachment that echoes the
 * requested file name.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.contact.AddAttachmentConfiguration;
import fr.lorveto.core.entity.contact.ValidAttachment;
import fr.lorveto.core.repository.contact.ContactConfigurationRepository;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.session.SessionStore;

import org.jetbrains.annotations.NotNull;

/**
 * Mock attachment upload that fails for some identifiers
 */
public class MockContactRepository implements ContactConfigurationRepository {
    /** session store */
    public final SessionStore session;

    /**
     * Instantiate object
     */
    public MockContactRepository(final SessionStore aSession) {
        super();
        session = aSession;
    }

    @NotNull
    @Override
    public ValidAttachment fetchConfiguration(@NotNull final AddAttachmentConfiguration aConfiguration)
            throws NetworkException {

        // This is a prefix match, so 8888880000 and 888888 itself both take the failure branch.
        if (session.getProfile()
                .getIdentifier().startsWith("888888")) {
            throw new BusinessRuleException(6, "", "uploadFile", false);
        }

        // Only the file name comes from the request. The other three constructor arguments are
        // fixed literals, the same on every call.
        return new ValidAttachment("id", 2346543F, aConfiguration.getFileName(), "format");
    }

}
