/*
 * Returns the DemandTransactionView from the DonneesViewHolder's getView; a null view throws
 * NullPointerException rather than being injected.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DemandTransactionView;

/**
 * [DemandTransactionView] Dagger (DI) factory
 *
 */
public final class DonneesEtAutorisationsInfrastructureFactory {

  public static DemandTransactionView provideInfrastructure(DonneesViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

}
