/*
 * Wraps the "particularites" JSON object as a BaseData subclass, so the shared response type can
 * carry it; unknown keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.particularites

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpTransferRestitutionParticularitiesData(
    @JsonProperty("particularites") val particularities : BnpTransferParticularitiesData
) : BaseData()
