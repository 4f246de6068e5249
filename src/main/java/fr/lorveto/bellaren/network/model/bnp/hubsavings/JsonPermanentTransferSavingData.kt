/*
 * Data payload of the WS_VPP_Simple response, holding the restitutionVPPSimple object as a
 * JsonSimpleRestitutionVpp.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPermanentTransferSavingData(
    @JsonProperty("restitutionVPPSimple")
    val restitutionVPPSimple: JsonSimpleRestitutionVpp
) : BaseData()
