/*
 * Holds a SubscriptionInputView as a read-only view property set at construction.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.SubscriptionInputView

class SubscriptionLandingHolder(val view: SubscriptionInputView)
