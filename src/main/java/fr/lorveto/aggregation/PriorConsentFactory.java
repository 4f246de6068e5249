package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentView;

/**
 * [PriorConsentView] Dagger (DI) factory
 *
 */
public final class PriorConsentFactory implements Factory<PriorConsentView> {

  /**
   * Returns the PriorConsentView held by ConsentRepositoryFactory.
   */
  public static PriorConsentView providePriorConsent(ConsentRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getPriorConsentView());
  }
}
