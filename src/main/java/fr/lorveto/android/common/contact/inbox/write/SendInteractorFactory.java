/*
 * Dagger factory for MessageWriteInteractor. Each get resolves the status, store, configuration
 * and removal repository providers and passes them, in that order, to
 * WriteModule.createSendInteractor, which builds a new interactor. checkNotNullFromProvides throws
 * if the module returns null.
 */
package fr.lorveto.android.common.contact.inbox.write;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.contact.MessageWriteInteractor;
import fr.lorveto.core.repository.contact.ContactConfigurationRepository;
import fr.lorveto.core.repository.contact.ContactRemovalRepository;
import fr.lorveto.core.repository.contact.ContactStatusRepository;
import fr.lorveto.core.repository.contact.ContactStoreRepository;

import javax.inject.Provider;

public final class SendInteractorFactory implements Factory<MessageWriteInteractor> {
  /**
   * Module whose createSendInteractor does the actual construction.
   */
  private final WriteModule module;

  /**
   * First constructor argument of the interactor; the order must match createSendInteractor's
   * parameters.
   */
  private final Provider<ContactStatusRepository> contactStatusRepositoryProvider;

  private final Provider<ContactStoreRepository> contactStoreRepositoryProvider;

  private final Provider<ContactConfigurationRepository> contactConfigurationRepositoryProvider;

  private final Provider<ContactRemovalRepository> contactRemovalRepositoryProvider;

  public SendInteractorFactory(WriteModule module,
      Provider<ContactStatusRepository> contactStatusRepositoryProvider,
      Provider<ContactStoreRepository> contactStoreRepositoryProvider,
      Provider<ContactConfigurationRepository> contactConfigurationRepositoryProvider,
      Provider<ContactRemovalRepository> contactRemovalRepositoryProvider) {
    this.module = module;
    this.contactStatusRepositoryProvider = contactStatusRepositoryProvider;
    this.contactStoreRepositoryProvider = contactStoreRepositoryProvider;
    this.contactConfigurationRepositoryProvider = contactConfigurationRepositoryProvider;
    this.contactRemovalRepositoryProvider = contactRemovalRepositoryProvider;
  }

  @Override
  public MessageWriteInteractor get() {
    // Every get resolves all four providers and yields a new interactor unless the binding is
    // scoped elsewhere.
    return provideSendInteractor(module, contactStatusRepositoryProvider.get(), contactStoreRepositoryProvider.get(), contactConfigurationRepositoryProvider.get(), contactRemovalRepositoryProvider.get());
  }

  public static MessageWriteInteractor provideSendInteractor(WriteModule instance,
      ContactStatusRepository contactStatusRepository,
      ContactStoreRepository contactStoreRepository,
      ContactConfigurationRepository contactConfigurationRepository,
      ContactRemovalRepository contactRemovalRepository) {
    // A null from the module method becomes an exception here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.createSendInteractor(contactStatusRepository, contactStoreRepository, contactConfigurationRepository, contactRemovalRepository));
  }
}
