/*
 * Supplies an AssuranceCardInteractor by asking TravelAssistanceModule to create one from a URL
 * provider, a card interactor delegate and a card presenter. get resolves all four providers on
 * each call, in argument order with the module first. It passes the results to the static helper,
 * which can also be called directly with ready objects. The helper throws NullPointerException if
 * the module's createInteractor returns null.
 */
package net.norvemex.mescomptes.assuranceassistancetravel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider;
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardPresenter;
import fr.lorveto.card.assuranceassistancetravel.interactor.AssuranceCardInteractor;
import fr.lorveto.card.interactor.CardInteractor;

import javax.inject.Provider;

public final class AssuranceAssistanceTravelInteractorFactory implements Factory<AssuranceCardInteractor> {
  private final Provider<TravelAssistanceModule> moduleProvider;

  private final Provider<AssuranceCardUrlProvider> assuranceCardUrlProvider;

  private final Provider<CardInteractor> delegateProvider;

  private final Provider<AssuranceCardPresenter> presenterProvider;

  public AssuranceAssistanceTravelInteractorFactory(
      Provider<TravelAssistanceModule> moduleProvider,
      Provider<AssuranceCardUrlProvider> assuranceCardUrlProvider,
      Provider<CardInteractor> delegateProvider,
      Provider<AssuranceCardPresenter> presenterProvider) {
    this.moduleProvider = moduleProvider;
    this.assuranceCardUrlProvider = assuranceCardUrlProvider;
    this.delegateProvider = delegateProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AssuranceCardInteractor get() {
    // Nothing is cached here: every get call asks each provider again, so any reuse depends on the
    // providers themselves.
    return proxyProvideInteractor(
        moduleProvider.get(), assuranceCardUrlProvider.get(), delegateProvider.get(), presenterProvider.get());
  }

  public static AssuranceCardInteractor proxyProvideInteractor(
      TravelAssistanceModule instance,
      AssuranceCardUrlProvider assuranceCardUrlProvider,
      CardInteractor delegate,
      AssuranceCardPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(
        instance.createInteractor(assuranceCardUrlProvider, delegate, presenter));
  }
}
