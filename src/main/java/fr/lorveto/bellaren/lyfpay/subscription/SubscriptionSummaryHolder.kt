/*
 * Holds a LyfPayEligibilityView as a read-only view property set at construction.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayEligibilityView

class SubscriptionSummaryHolder(val view: LyfPayEligibilityView)
