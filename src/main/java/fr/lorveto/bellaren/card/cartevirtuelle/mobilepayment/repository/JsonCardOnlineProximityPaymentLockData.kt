/*
 * Holds the data section of the lock response, which exposes the nested modifierTemporaryCardLocks
 * result the repository reads. Unknown JSON fields are ignored.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardOnlineProximityPaymentLockData(
    @JsonIgnoreProperties("modifierTemporaryCardLocks") val modifierTemporaryCardLocks: JsonModifierTemporaryCardLocks
) : BaseData()
