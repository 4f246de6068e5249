/*
 * Creates a CardUpgradeTracker that is bound to the given form state and analytics tracker.
 */
package fr.lorveto.cardupgrade.analytics

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2

class CardUpgradeTrackerFactory {
    fun createTracker(inMemory: CardUpgradeFormState, analyticsWrapper: AnalyticsTracker2): CardUpgradeTracker =
        CardUpgradeTracker(inMemory, analyticsWrapper)
}
