/*
 * Builds an AccountListPresenter by passing five dependencies to the createPresenter method of a
 * held AccountListPresenterFactory. The object stores that factory and one Provider for each
 * dependency. get resolves all five providers and delegates to the static create, which can also
 * be called directly with values that are already resolved. No field changes after construction,
 * so one instance can serve repeated get calls.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.error.ErrorPresenter;

public final class AccountListPresenterFactory2 implements Factory<AccountListPresenter> {
  /**
   * This object's createPresenter builds the presenter; it is handed to create as is, never
   * through a Provider.
   */
  public final AccountListPresenterFactory instance;
  public final Provider<AccountListView> androidView5Provider;
  public final Provider<ErrorPresenter> errorPresenterProvider;
  public final Provider<AggregationProfileInteractor> interactorProfileProvider;
  public final Provider<MaskedNumberFormatter> formatterProvider;
  public final Provider<Resources> resourcesProvider;

  public AccountListPresenterFactory2(AccountListPresenterFactory instance, Provider<AccountListView> androidView5Provider, Provider<ErrorPresenter> errorPresenterProvider, Provider<AggregationProfileInteractor> interactorProfileProvider, Provider<MaskedNumberFormatter> formatterProvider, Provider<Resources> resourcesProvider) {
    this.instance = instance;
    this.androidView5Provider = androidView5Provider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.interactorProfileProvider = interactorProfileProvider;
    this.formatterProvider = formatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountListPresenter get() {
    // The providers are asked in argument order on every call, so a provider that throws stops the
    // build before createPresenter runs.
    return create(instance, androidView5Provider.get(), errorPresenterProvider.get(), interactorProfileProvider.get(), formatterProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry that needs no factory object, so callers that already hold values go through the
   * same path and the same null check.
   */
  public static AccountListPresenter create(AccountListPresenterFactory instance,
      AccountListView androidView5, ErrorPresenter errorPresenter,
      AggregationProfileInteractor interactorProfile, MaskedNumberFormatter formatter,
      Resources resources) {
    // The module's createPresenter result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(androidView5, errorPresenter, interactorProfile, formatter, resources));
  }
}
