/*
 * Holds one ceiling block, bound to the JSON key disponibleCarte by its property name alone.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardSOSCeilingResponseData(val disponibleCarte: JsonCardSOSCeilingResponseDataAvailableCard)
