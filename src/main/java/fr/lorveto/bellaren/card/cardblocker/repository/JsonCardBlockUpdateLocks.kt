/*
 * Lock-update result fields, a return code, its label and completeIndicator, with unknown JSON
 * fields ignored during parsing.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardBlockUpdateLocks(
    val codeRetour: String,
    val libelleRetour: String,
    val completeIndicator: Boolean
)
