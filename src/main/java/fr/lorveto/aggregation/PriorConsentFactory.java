/*
 * Provides the prior consent view from the ConsentRepositoryFactory module's getPriorConsentView.
 * get defers to the static providePriorConsent, so both routes share the module as sole input and
 * the same null check, and no view is kept between calls.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentView;

/**
 * [PriorConsentView] Dagger (DI) factory
 *
 */
public final class PriorConsentFactory implements Factory<PriorConsentView> {

  public final ConsentRepositoryFactory module;

  public PriorConsentFactory(ConsentRepositoryFactory module) {
    this.module = module;
  }

  @Override
  public PriorConsentView get() {
    return providePriorConsent(module);
  }

  public static PriorConsentFactory create(ConsentRepositoryFactory module) {
    return new PriorConsentFactory(module);
  }

  public static PriorConsentView providePriorConsent(ConsentRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getPriorConsentView());
  }
}
