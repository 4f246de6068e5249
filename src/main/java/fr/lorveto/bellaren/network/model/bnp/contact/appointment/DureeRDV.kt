/*
 * Pairs a duration code with a whole-minute length read from the dureeenminutes key; @Keep stops
 * code shrinking from removing or renaming it.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DureeRDV(@JsonProperty("code") val code: String,
                    @JsonProperty("dureeenminutes") val dureeenminutes: Int)
