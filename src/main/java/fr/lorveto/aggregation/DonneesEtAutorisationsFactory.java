package fr.lorveto.aggregation;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsView;

/**
 * Donnees et Autorisations infrastructure [DonneesEtAutorisationsView] Dagger factory
 *
 */
public final class DonneesEtAutorisationsFactory {

  /**
   * Returns the view held by AggregationRepositoryFactory, passed through Preconditions.checkNotNullFromProvides.
   */
  public static DonneesEtAutorisationsView provideDonneesEtAutorisations(AggregationRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

}
