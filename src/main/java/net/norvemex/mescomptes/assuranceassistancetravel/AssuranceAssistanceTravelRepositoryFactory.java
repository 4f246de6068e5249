/*
 * Supplies an AssuranceCardView by reading it from TravelAssistanceModule through getView,
 * resolving the module provider on every get. The static helper does the work and throws
 * NullPointerException if getView returns null, so a null view never reaches callers.
 */
package net.norvemex.mescomptes.assuranceassistancetravel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardView;

import javax.inject.Provider;

public final class AssuranceAssistanceTravelRepositoryFactory implements Factory<AssuranceCardView> {
  private final Provider<TravelAssistanceModule> moduleProvider;

  public AssuranceAssistanceTravelRepositoryFactory(
      Provider<TravelAssistanceModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public AssuranceCardView get() {
    return proxyProvideRepository(moduleProvider.get());
  }

  public static AssuranceCardView proxyProvideRepository(TravelAssistanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
