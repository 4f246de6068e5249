/*
 * Supplies MessageComposer instances to injection by pulling one value from each of seven
 * providers and passing them, with the held MessageModule, to the module's provideMessageComposer.
 * get() resolves every provider again on each call, so any scoping or caching comes from the
 * providers themselves and not from this class. The static provideMessageComposer lets a caller
 * that already holds the dependencies build a composer without any Provider, and it is where the
 * null check on the module's result is applied.
 */
package fr.lorveto.android.common.contact.message;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MessageComposerFactory implements Factory<MessageComposer> {
  private final MessageModule module;

  private final Provider<MessageView> viewProvider;

  private final Provider<MessageDetailInteractor> interactorProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<org.threeten.bp.Clock> clockProvider;

  private final Provider<Executor> executorProvider;

  public MessageComposerFactory(
      MessageModule module,
      Provider<MessageView> viewProvider,
      Provider<MessageDetailInteractor> interactorProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Resources> resourcesProvider,
      Provider<org.threeten.bp.Clock> clockProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorProvider = errorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MessageComposer get() {
    // The executor is fetched first although it is the last constructor argument, because the
    // module method takes it as its first parameter; all seven get() calls run before the module
    // is invoked, so a failing provider stops construction before any presenter is built.
    return provideMessageComposer(module, executorProvider.get(), viewProvider.get(), interactorProvider.get(), errorProvider.get(), dateFormatterProvider.get(), resourcesProvider.get(), clockProvider.get());
  }

  public static MessageComposer provideMessageComposer(MessageModule module, Executor executor,
      MessageView view, MessageDetailInteractor interactor, ErrorProvider errorProvider,
      DateFormatter dateFormatter, Resources resources, org.threeten.bp.Clock clock) {
    // Preconditions.checkNotNullFromProvides fails on a null composer from the module rather than handing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideMessageComposer(executor, view, interactor, errorProvider, dateFormatter, resources, clock));
  }
}
