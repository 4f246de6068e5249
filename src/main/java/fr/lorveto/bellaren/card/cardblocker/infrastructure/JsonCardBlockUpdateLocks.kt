/*
 * Jackson holds codeRetour, libelleRetour and completeIndicator here, and ignores any JSON keys
 * beyond these three.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardBlockUpdateLocks(
    val codeRetour: String,
    val libelleRetour: String,
    val completeIndicator: Boolean
)
