/*
 * Payload of the adhesionRMCT response, reading the integer codeRetourAF from JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.virementinternational

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON fields are skipped instead of failing deserialization, so only codeRetourAF is
 * mapped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BnpAdhesionRMCTRespnseData(

    @JsonProperty("codeRetourAF")
    val codeRetourAF: Int
) : BaseData()
