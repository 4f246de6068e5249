/*
 * Stateless static helper that builds a ContactInteractor from a session store and a contact info
 * repository via ContactsModule.provideContactsInteractor(). A null result raises
 * NullPointerException.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.shared.session.SessionStore;

public final class ContactInteractorFactory {
    public static ContactInteractor create(
            ContactsModule contactsModule, SessionStore sessionStore, ContactInfoRepository contactInfoRepository
    ) {
        return Preconditions.checkNotNullFromProvides(contactsModule.provideContactsInteractor(sessionStore, contactInfoRepository));
    }
}
