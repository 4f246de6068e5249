/*
 * Dagger factory for the profile presenter contract. It keeps the AggregationProfileModule and
 * seven Providers: for the executor, view, error presenter, interactor, masked number formatter,
 * resources and session store. get resolves them in that order and hands the values to the static
 * provide. provide has the module's createPresenter build the presenter and rejects a null result
 * with NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.profile;

import javax.inject.Provider;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class ProfilePresenterFactory implements dagger.internal.Factory<AggregationProfilePresenterContract> {
  public final AggregationProfileModule module;
  public final Provider<Executor> executorProvider;
  /**
   * The view comes through a Provider, so the presenter receives whatever view object that
   * Provider returns at the moment get runs.
   */
  public final Provider<AggregationProfileView> viewProvider;
  public final Provider<ErrorPresenter> errorPresenterProvider;
  public final Provider<AggregationProfileInteractor> interactorProvider;
  public final Provider<MaskedNumberFormatter> maskedNumberFormatterProvider;
  public final Provider<Resources> resourcesProvider;
  public final Provider<SessionStore> sessionStoreProvider;

  /**
   * Only stores the module and the Providers; nothing is resolved until get.
   */
  public ProfilePresenterFactory(AggregationProfileModule module, Provider<Executor> executorProvider, Provider<AggregationProfileView> viewProvider, Provider<ErrorPresenter> errorPresenterProvider, Provider<AggregationProfileInteractor> interactorProvider, Provider<MaskedNumberFormatter> maskedNumberFormatterProvider, Provider<Resources> resourcesProvider, Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.interactorProvider = interactorProvider;
    this.maskedNumberFormatterProvider = maskedNumberFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AggregationProfilePresenterContract get() {
    // Every get asks all seven Providers again, left to right. If one throws, the later ones are
    // not asked and no presenter is built.
    return provide(module, executorProvider.get(), viewProvider.get(), errorPresenterProvider.get(), interactorProvider.get(), maskedNumberFormatterProvider.get(), resourcesProvider.get(), sessionStoreProvider.get());
  }

  public static ProfilePresenterFactory create(AggregationProfileModule module, Provider<Executor> executorProvider, Provider<AggregationProfileView> viewProvider, Provider<ErrorPresenter> errorPresenterProvider, Provider<AggregationProfileInteractor> interactorProvider, Provider<MaskedNumberFormatter> maskedNumberFormatterProvider, Provider<Resources> resourcesProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ProfilePresenterFactory(module, executorProvider, viewProvider, errorPresenterProvider, interactorProvider, maskedNumberFormatterProvider, resourcesProvider, sessionStoreProvider);
  }

  /**
   * The seven dependency types all differ, so a swapped argument is a compile error. The executor
   * reaches the module untouched, and what the presenter does with it is decided by the module.
   */
  public static AggregationProfilePresenterContract provide(
      AggregationProfileModule module, Executor executor, AggregationProfileView view,
      ErrorPresenter errorPresenter, AggregationProfileInteractor interactor,
      MaskedNumberFormatter maskedNumberFormatter, Resources resources,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, errorPresenter, interactor, maskedNumberFormatter, resources, sessionStore));
  }
}
