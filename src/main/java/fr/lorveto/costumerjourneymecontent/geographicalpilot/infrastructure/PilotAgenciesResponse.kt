/*
 * Deserialized response wrapping the list of agencies, each a JsonAgency.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot.infrastructure

import androidx.annotation.Keep

@Keep
internal data class PilotAgenciesResponse(
    val agencies: List<JsonAgency>,
)
