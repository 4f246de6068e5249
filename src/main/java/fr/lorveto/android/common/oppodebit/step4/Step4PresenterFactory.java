/*
 * Dagger factory for Step4Presenter. Get reads the executor, view, interactor and error provider
 * from their providers, in that order, and passes them to Step4Module.createPresenter. With
 * Step4Module as shown, each get builds a new OpposedDebitStep4PresenterImpl inside a new
 * Step4PresenterDispatcher.
 */
package fr.lorveto.android.common.oppodebit.step4;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import java.util.concurrent.Executor;

public final class Step4PresenterFactory implements dagger.internal.Factory<Step4Presenter> {
  private final Step4Module module;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<OpposedDebitStep4View> viewProvider;

  private final javax.inject.Provider<OpposedDebitInteractor> internalInteractorProvider;

  /**
   * Despite its name, this holds a provider of ErrorProvider, which is read once per get.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  public Step4PresenterFactory(Step4Module module,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<OpposedDebitStep4View> viewProvider,
      javax.inject.Provider<OpposedDebitInteractor> internalInteractorProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.internalInteractorProvider = internalInteractorProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public Step4Presenter get() {
    // All four providers are read on every call, so each presenter gets whatever those providers
    // return at that moment.
    return providePresenter(module, executorProvider.get(), viewProvider.get(), internalInteractorProvider.get(), errorProvider.get());
  }

  /**
   * A null from createPresenter is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static Step4Presenter providePresenter(Step4Module instance, Executor executor, OpposedDebitStep4View view, OpposedDebitInteractor internalInteractor, ErrorProvider errorProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createPresenter(executor, view, internalInteractor, errorProvider));
  }
}
