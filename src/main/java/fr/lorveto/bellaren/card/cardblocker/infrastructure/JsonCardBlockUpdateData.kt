/*
 * Jackson payload extending BaseData that wraps a JsonCardBlockUpdateLocks under
 * modifierTemporaryCardLocks; JSON keys it does not declare are skipped instead of failing
 * parsing.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardBlockUpdateData(val modifierTemporaryCardLocks: JsonCardBlockUpdateLocks) : BaseData()
