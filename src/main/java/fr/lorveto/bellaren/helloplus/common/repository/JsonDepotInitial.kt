/*
 * Wraps a single JsonComptesDepotInitial list; extra JSON properties are ignored rather than
 * failing deserialization.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDepotInitial(
    val comptesDepotInitial: List<JsonComptesDepotInitial>
)
