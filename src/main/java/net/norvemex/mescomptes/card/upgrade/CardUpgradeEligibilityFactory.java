/*
 * Supplies the eligibility view from the card upgrade module, rejecting a null result with a
 * NullPointerException as a provider method must.
 */
package net.norvemex.mescomptes.card.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.accountlist.cards.upgrade.eligibility.EligibilityView;

public final class CardUpgradeEligibilityFactory {
  public static EligibilityView provideEligibility(CardUpgradeEligibilityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEligibilityView());
  }
}
