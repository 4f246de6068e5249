/*
 * Supplies MessageDetailInteractor instances by fetching a message repository, an attachment
 * repository and a removal repository from their providers and handing them to
 * MessageModule.provideInteractor. Each get() resolves all three providers and asks the module
 * again, and the static provideInteractor gives the same result from values the caller already
 * has.
 */
package fr.lorveto.android.common.contact.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.core.repository.contact.MessageRepository;

import javax.inject.Provider;

public final class MessageInteractorFactory implements Factory<MessageDetailInteractor> {
  private final MessageModule module;

  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<ContactAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<ContactItemRemovalRepository> removalRepositoryProvider;

  public MessageInteractorFactory(
      MessageModule module,
      Provider<MessageRepository> repositoryProvider,
      Provider<ContactAttachmentRepository> attachmentRepositoryProvider,
      Provider<ContactItemRemovalRepository> removalRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.removalRepositoryProvider = removalRepositoryProvider;
  }

  @Override
  public MessageDetailInteractor get() {
    // Providers are read in the order message, attachment, removal, matching the module method's
    // parameter order; with the MessageModule shown, each call yields a new
    // MessageDetailInteractor.
    return provideInteractor(module, repositoryProvider.get(), attachmentRepositoryProvider.get(), removalRepositoryProvider.get());
  }

  public static MessageDetailInteractor provideInteractor(MessageModule module,
      MessageRepository repository, ContactAttachmentRepository attachmentRepository,
      ContactItemRemovalRepository removalRepository) {
    // Preconditions.checkNotNullFromProvides rejects a null result from the module, so a provider method returning null
    // fails here instead of later.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(repository, attachmentRepository, removalRepository));
  }
}
