/*
 * Dagger factory for Step1Presenter. Get reads the executor, view, error provider, interactor and
 * feature flipper from their providers, in that order, and passes them to
 * Step1Module.createPresenter. With Step1Module as shown, each get builds a new Step1Presenter2
 * inside a new Step1PresenterDispatcher, so two gets never return the same presenter.
 */
package fr.lorveto.android.common.oppodebit.step1;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import java.util.concurrent.Executor;

public final class Step1PresenterFactory implements dagger.internal.Factory<Step1Presenter> {
  private final Step1Module module;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<Step1View> mainThreadViewProvider;

  private final javax.inject.Provider<ErrorProvider> errorProviderProvider;

  private final javax.inject.Provider<OpposedDebitInteractor> opposedDebitInteractorProvider;

  private final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * Only stores the six references; no dependency is fetched until get runs.
   */
  public Step1PresenterFactory(Step1Module module,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<Step1View> mainThreadViewProvider,
      javax.inject.Provider<ErrorProvider> errorProviderProvider,
      javax.inject.Provider<OpposedDebitInteractor> opposedDebitInteractorProvider,
      javax.inject.Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadViewProvider = mainThreadViewProvider;
    this.errorProviderProvider = errorProviderProvider;
    this.opposedDebitInteractorProvider = opposedDebitInteractorProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public Step1Presenter get() {
    // All five providers are read on every call, so each presenter receives whatever instances
    // those providers return at that moment.
    return providePresenter(module, executorProvider.get(), mainThreadViewProvider.get(), errorProviderProvider.get(), opposedDebitInteractorProvider.get(), featureFlipperProvider.get());
  }

  /**
   * A null from createPresenter is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static Step1Presenter providePresenter(Step1Module instance, Executor executor, Step1View mainThreadView, ErrorProvider errorProvider, OpposedDebitInteractor opposedDebitInteractor, FeatureFlipper featureFlipper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createPresenter(executor, mainThreadView, errorProvider, opposedDebitInteractor, featureFlipper));
  }
}
