/*
 * Declares the JSON shape of one contract in the new-contract list, with each field bound by name
 * through @JsonProperty.
 */
package fr.lorveto.aurore.contractlist.repository.newcontractlist

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreNewContractResponse(
        @JsonProperty("externalContractNumber")
        val externalContractNumber :String,
        @JsonProperty("rpsCode")
        val rpsCode : String,
        @JsonProperty("internalContractNumber")
        val internalContractNumber : String,
        @JsonProperty("tcnProductIdentifier")
        val tcnProductIdentifier: String,
        @JsonProperty("lifeCycleType")
        val lifeCycleType : String,
        @JsonProperty("standardLabel")
        val standardLabel : String,
        @JsonProperty("customLabel")
        val customLabel : String,
        @JsonProperty("productGeneration")
        val productGeneration : String,
        @JsonProperty("referenceDocument")
        val referenceDocument : String

)
