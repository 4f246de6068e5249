/*
 * Provides the InitialisationView from InitialisationViewHolder.getView();
 * Preconditions.checkNotNullFromProvides turns a null view into an immediate NullPointerException.
 */
package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationView;

public final class CardUpgradeInitialisationFactory {
  public static InitialisationView provideInitialisationDataSource(InitialisationViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
