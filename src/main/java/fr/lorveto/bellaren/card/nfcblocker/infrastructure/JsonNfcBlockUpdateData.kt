/*
 * Data section of the update response, holding the locks object under modifierTemporaryCardLocks;
 * Jackson skips unknown JSON fields instead of failing.
 */
package fr.lorveto.bellaren.card.nfcblocker.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonNfcBlockUpdateData(
    val modifierTemporaryCardLocks: JsonNfcBlockUpdateLocks
): BaseData()
