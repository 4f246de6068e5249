/*
 * Provides the EligibilityErrorView from EligibilityViewHolder.getView();
 * Preconditions.checkNotNullFromProvides throws a NullPointerException when getView returns null.
 */
package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityErrorView;

public final class CardUpgradeEligibilityDetailFactory {
  public static EligibilityErrorView provideEligibilityDetailDataSource(EligibilityViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
