/*
 * Maps one JSON contract object with nine string fields, each bound by @JsonProperty to the key of
 * the same name. Unlike the contract-list models, it has no wrapper layers and no nullable
 * properties.
 */
package fr.lorveto.aurore.contractlist.repository.newcontractlist

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonNewAuroreContractResponse(

    @JsonProperty(value = "externalContractNumber")
    val externalContractNumber: String,
    @JsonProperty(value = "rpsCode")
    val rpsCode: String,
    @JsonProperty(value = "internalContractNumber")
    val internalContractNumber: String,
    @JsonProperty(value = "tcnProductIdentifier")
    val tcnProductIdentifier: String,
    @JsonProperty(value = "lifeCycleType")
    val lifeCycleType: String,
    @JsonProperty(value = "standardLabel")
    val standardLabel: String,
    @JsonProperty(value = "customLabel")
    val customLabel: String,
    @JsonProperty(value = "productGeneration")
    val productGeneration: String,
    @JsonProperty(value = "referenceDocument")
    val referenceDocument: String

)
