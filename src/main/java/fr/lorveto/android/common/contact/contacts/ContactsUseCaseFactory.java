/*
 * Builds the AppointmentInteractor from an AppointmentRepository, a ContactConstantsRepository, a
 * SessionStore, a ContactListRepository and a ContactEventRepository. get() reads all five
 * providers on each call and passes the values, with the module, to provideUseCase, which calls
 * the module's createContactsUseCase. That method constructs a new AppointmentInteractor with the
 * same five arguments in the same order. The static create builds the factory from providers, and
 * provideUseCase can be called directly with resolved values.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class ContactsUseCaseFactory
        implements Factory<AppointmentInteractor> {

    public final ContactsModule module;
    public final javax.inject.Provider<AppointmentRepository> repositoryProvider;
    /**
     * Provides the ContactConstantsRepository, which is passed second to AppointmentInteractor.
     */
    public final javax.inject.Provider<ContactConstantsRepository> repositoryProvider1;
    public final javax.inject.Provider<SessionStore> sessionProvider;
    /**
     * Provides the ContactListRepository, which is passed fourth.
     */
    public final javax.inject.Provider<ContactListRepository> repositoryProvider2;
    /**
     * Provides the ContactEventRepository, which is passed last; createContactsUseCase names it
     * settingsRepository.
     */
    public final javax.inject.Provider<ContactEventRepository> settingsRepositoryProvider;

    public ContactsUseCaseFactory(ContactsModule module,
                                  Provider<AppointmentRepository> repositoryProvider,
                                  Provider<ContactConstantsRepository> repositoryProvider1,
                                  Provider<SessionStore> sessionProvider,
                                  Provider<ContactListRepository> repositoryProvider2,
                                  Provider<ContactEventRepository> settingsRepositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.repositoryProvider1 = repositoryProvider1;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider2 = repositoryProvider2;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    @Override
    public AppointmentInteractor get() {
        // The five provider reads follow provideUseCase's parameter order; all the types differ,
        // so a swap would not compile.
        return provideUseCase(module,
                repositoryProvider.get(),
                repositoryProvider1.get(),
                sessionProvider.get(),
                repositoryProvider2.get(),
                settingsRepositoryProvider.get());
    }

    public static ContactsUseCaseFactory create(ContactsModule module,
                                                Provider<AppointmentRepository> repositoryProvider,
                                                Provider<ContactConstantsRepository>
                                                        repositoryProvider1,
                                                Provider<SessionStore> sessionProvider,
                                                Provider<ContactListRepository> repositoryProvider2,
                                                Provider<ContactEventRepository> settingsRepositoryProvider) {
        // Equivalent to calling the constructor, with the arguments in the same order.
        return new ContactsUseCaseFactory(module,
                repositoryProvider,
                repositoryProvider1,
                sessionProvider,
                repositoryProvider2,
                settingsRepositoryProvider);
    }

    public static AppointmentInteractor provideUseCase(ContactsModule instance,
                                                       AppointmentRepository repository,
                                                       ContactConstantsRepository repository1,
                                                       SessionStore sessionStore,
                                                       ContactListRepository repository2,
                                                       ContactEventRepository settingsRepository) {
        // Throws NullPointerException on a null result. createContactsUseCase always constructs a
        // new interactor, so with this module the check never fires.
        return Preconditions.<AppointmentInteractor>checkNotNullFromProvides(instance.createContactsUseCase(repository,
                repository1,
                sessionStore,
                repository2,
                settingsRepository));
    }

}
