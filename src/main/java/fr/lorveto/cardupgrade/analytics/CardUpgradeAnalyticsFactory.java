/*
 * Builds the CardUpgradeTracker through CardUpgradeTrackerFactory.createTracker, passing the form
 * state and AnalyticsTracker2 in that order; a null tracker throws in
 * Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.cardupgrade.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class CardUpgradeAnalyticsFactory {
  public static CardUpgradeTracker provideCardUpgradeAnalytics(CardUpgradeTrackerFactory instance,
      CardUpgradeFormState formStateRepository, AnalyticsTracker2 tracker) {
    return Preconditions.checkNotNullFromProvides(instance.createTracker(formStateRepository, tracker));
  }
}
