/*
 * Dagger factory for the AccountSituationPresenter built by
 * AccountSituationModule.createPresenter. get() resolves the view, interactor, ErrorProvider,
 * formatter, Executor, Resources and FeatureFlipper once per call and passes them through the
 * static provide, which rejects a null result with checkNotNullFromProvides. createPresenter
 * constructs both presenter layers anew, so each get() returns a separate
 * ExecutorAccountSituationPresenter around a new default presenter.
 */
package fr.lorveto.android.common.profile.accountsituation;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AccountSituationPresenterFactory implements Factory<AccountSituationPresenter> {
  public final AccountSituationModule module;

  /**
   * Its value becomes the presenter's only view. When it is bound to the decorator from
   * unwrapView, view updates are posted to the main thread executor.
   */
  public final Provider<AccountSituationView> viewProvider;

  public final Provider<WeatherPrefInteractor> interactorProvider;

  /**
   * Supplies the ErrorProvider the presenter uses to turn exceptions into displayable errors.
   */
  public final Provider<ErrorProvider> coreProvider;

  public final Provider<MaskedNumberFormatter> formatterProvider;

  /**
   * Typed as a plain Executor, not MainThreadExecutor. Presenter work is queued on whatever it is
   * bound to.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public AccountSituationPresenterFactory(AccountSituationModule module,
      Provider<AccountSituationView> viewProvider, Provider<WeatherPrefInteractor> interactorProvider,
      Provider<ErrorProvider> coreProvider, Provider<MaskedNumberFormatter> formatterProvider,
      Provider<Executor> executorProvider, Provider<Resources> resourcesProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.coreProvider = coreProvider;
    this.formatterProvider = formatterProvider;
    this.executorProvider = executorProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  /**
   * Builds the factory only. No presenter exists until get() runs.
   */
  public static AccountSituationPresenterFactory create(AccountSituationModule module,
      Provider<AccountSituationView> viewProvider, Provider<WeatherPrefInteractor> interactorProvider,
      Provider<ErrorProvider> coreProvider, Provider<MaskedNumberFormatter> formatterProvider,
      Provider<Executor> executorProvider, Provider<Resources> resourcesProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    return new AccountSituationPresenterFactory(module, viewProvider, interactorProvider, coreProvider, formatterProvider, executorProvider, resourcesProvider, featureFlipperProvider);
  }

  public static AccountSituationPresenter provide(AccountSituationModule instance,
      AccountSituationView view, WeatherPrefInteractor interactor, ErrorProvider errorProvider,
      MaskedNumberFormatter formatter, Executor executor, Resources resources,
      FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, interactor, errorProvider, formatter, executor, resources, featureFlipper));
  }

  @Override
  public AccountSituationPresenter get() {
    return provide(module, viewProvider.get(), interactorProvider.get(), coreProvider.get(), formatterProvider.get(), executorProvider.get(), resourcesProvider.get(), featureFlipperProvider.get());
  }
}
