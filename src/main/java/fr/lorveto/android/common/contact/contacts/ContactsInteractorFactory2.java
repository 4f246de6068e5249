/*
 * Produces the ContactInteractor for the contacts screen. get() takes a SessionStore and a
 * ContactInfoRepository from their providers and passes them to createContactsInteractor on the
 * ContactsInteractorFactory it holds. provideInteractor refuses a null result.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class ContactsInteractorFactory2 implements Factory<ContactInteractor> {

    /**
     * Plays the module role: it is the object whose createContactsInteractor builds the
     * interactor, and it is fixed at construction.
     */
    private final ContactsInteractorFactory serviceFactory;
    private final javax.inject.Provider<SessionStore> sessionProvider;
    private final javax.inject.Provider<ContactInfoRepository> contactRepositoryProvider;

    public ContactsInteractorFactory2(ContactsInteractorFactory serviceFactory,
                                      Provider<SessionStore> sessionProvider,
                                      Provider<ContactInfoRepository> contactRepositoryProvider) {
        this.serviceFactory = serviceFactory;
        this.sessionProvider = sessionProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
    }

    @Override
    public ContactInteractor get() {
        return provideInteractor(serviceFactory, sessionProvider.get(), contactRepositoryProvider.get());
    }

    public static ContactInteractor provideInteractor(ContactsInteractorFactory instance,
                                                      SessionStore sessionStore,
                                                      ContactInfoRepository contactRepository) {
        // Throws NullPointerException if createContactsInteractor returns null, so a null
        // interactor is never injected.
        return Preconditions.<ContactInteractor>checkNotNullFromProvides(instance.createContactsInteractor(sessionStore, contactRepository));
    }
}
