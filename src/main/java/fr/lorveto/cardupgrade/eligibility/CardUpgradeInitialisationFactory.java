package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationView;

public final class CardUpgradeInitialisationFactory implements Factory<InitialisationView> {
  /**
   * Returns the initialisation view and fails fast when the holder has none.
   */
  public static InitialisationView provideInitialisationDataSource(InitialisationViewHolder instance) {
    return Preconditions.e(instance.getInitialisationView());
  }
}
