/*
 * Dagger factory for WritePresenter. Each get resolves its ten providers in parameter order and
 * passes the results to WriteModule.createWritePresenter, which wraps a new WriteMessagePresenter
 * in ExecutorWritePresenter. checkNotNullFromProvides rejects a null result.
 */
package fr.lorveto.android.common.contact.inbox.write;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.helpers.FileSizeFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.interactors.contact.MessageWriteInteractor;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WritePresenterFactory implements Factory<WritePresenter> {
  private final WriteModule module;

  /**
   * Executor on which the presenter wrapper runs user actions; the view's main-thread executor
   * comes from a separate binding.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Passed unchanged to the inner presenter, which uses it for all display calls.
   */
  private final Provider<WriteView> viewProvider;

  private final Provider<MessageWriteInteractor> interactorProvider;

  private final Provider<MessageDetailInteractor> messageDetailInteractorProvider;

  private final Provider<ErrorProvider> errorMapperProvider;

  private final Provider<FileSizeFormatter> fileSizeFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Each presenter uses whatever WriteFormState this provider returns; scoping decides whether
   * that state is shared.
   */
  private final Provider<WriteFormState> writeFormStateProvider;

  private final Provider<ApplicationName> applicationNameProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  public WritePresenterFactory(WriteModule module, Provider<Executor> executorProvider,
      Provider<WriteView> viewProvider, Provider<MessageWriteInteractor> interactorProvider,
      Provider<MessageDetailInteractor> messageDetailInteractorProvider,
      Provider<ErrorProvider> errorMapperProvider,
      Provider<FileSizeFormatter> fileSizeFormatterProvider,
      Provider<Resources> resourcesProvider, Provider<WriteFormState> writeFormStateProvider,
      Provider<ApplicationName> applicationNameProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.messageDetailInteractorProvider = messageDetailInteractorProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.fileSizeFormatterProvider = fileSizeFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.writeFormStateProvider = writeFormStateProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public WritePresenter get() {
    // Every provider is called on each get, so a new presenter pair is built per call.
    return provideWritePresenter(module, executorProvider.get(), viewProvider.get(), interactorProvider.get(), messageDetailInteractorProvider.get(), errorMapperProvider.get(), fileSizeFormatterProvider.get(), resourcesProvider.get(), writeFormStateProvider.get(), applicationNameProvider.get(), featureFlipperProvider.get());
  }

  public static WritePresenter provideWritePresenter(WriteModule instance, Executor executor,
      WriteView view, MessageWriteInteractor interactor,
      MessageDetailInteractor messageDetailInteractor, ErrorProvider errorMapper,
      FileSizeFormatter fileSizeFormatter, Resources resources, WriteFormState writeFormState,
      ApplicationName applicationName, FeatureFlipper featureFlipper) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createWritePresenter(executor, view, interactor, messageDetailInteractor, errorMapper, fileSizeFormatter, resources, writeFormState, applicationName, featureFlipper));
  }
}
