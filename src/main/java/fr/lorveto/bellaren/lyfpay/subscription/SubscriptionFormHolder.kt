/*
 * Holds a LyfPayPersonalInfoView as a read-only view property set at construction.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayPersonalInfoView

class SubscriptionFormHolder(val view: LyfPayPersonalInfoView)
