/*
 * Jackson-mapped response data that wraps the lock-update result; unknown JSON fields are ignored,
 * and @Keep exempts the class from shrinking.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardBlockUpdateData(
    val modifierTemporaryCardLocks: JsonCardBlockUpdateLocks
): BaseData()
