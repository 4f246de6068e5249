/*
 * Provides the HubProductView from the same EligibilityViewHolder type that also supplies the
 * error view, but through getHubProductView(); a null result throws.
 */
package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.eligibility.infrastructure.HubProductView;

public final class CardUpgradeEligibilityStatusFactory {
  public static HubProductView provideEligibilityStatusDataSource(EligibilityViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHubProductView());
  }
}
