/*
 * Maps the data part of the global solicitations reply, which pairs a nullable priority string
 * with a data block and a doc block.
 */
package fr.lorveto.kyc.ipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown keys are ignored, so extra server fields never break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GlobalSolicitationsJson(
        @JsonProperty("prioritySolicitation")
        val prioritySolicitation: String?,
        @JsonProperty("solicitationData")
        val solicitationData: JsonSolicitationData,
        @JsonProperty("solicitationDoc")
        val solicitationDoc: JsonSolicitationDoc
): BaseData()
