/*
 * JSON body of the validation PUT, carrying the journey and account identifiers.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation

import androidx.annotation.Keep

@Keep
data class JsonVirtualCardSubscriptionValidationRequest(
    val idJourney: String,
    val accountId: String

)
