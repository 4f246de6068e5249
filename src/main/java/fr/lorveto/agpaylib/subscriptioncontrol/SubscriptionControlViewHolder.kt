/*
 * Wraps one SubscriptionControlView reference, exposed read-only as view.
 */
package fr.lorveto.agpaylib.subscriptioncontrol

import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlView

class SubscriptionControlViewHolder(
    val view: SubscriptionControlView
)
