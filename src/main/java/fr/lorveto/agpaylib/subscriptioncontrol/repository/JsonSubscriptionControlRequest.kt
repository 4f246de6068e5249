/*
 * Body the data source serializes and posts: the product and offer to check.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.repository

import androidx.annotation.Keep

@Keep
data class JsonSubscriptionControlRequest(
    val productId: String,
    val offerId: String
)
