/*
 * Wraps a ceiling reply in a return code and a message, and its data may be null.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardSOSCeilingResponse(
    val codeRetour: String,
    val message: String,
    val data: JsonCardSOSCeilingResponseData?
)
