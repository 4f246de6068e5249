/*
 * Groups the three sections of the response payload; each is nullable, so callers must handle any
 * section being absent or null.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonData(
    val depotInitial: JsonDepotInitial?,
    val taux: JsonTaux?,
    val alimentationAutomatique: JsonAlimentationAutomatique?
)
