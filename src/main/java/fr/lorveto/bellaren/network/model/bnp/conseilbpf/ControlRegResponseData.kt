/*
 * Jackson model of the control response payload, made of an integer return code and a nested
 * result data object.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * JSON fields not declared here are skipped, so deserialization does not fail on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ControlRegResponseData(
        @JsonProperty("codeRetour")
        val codeRetour: Int,
        @JsonProperty("data")
        val data: ResultControlRegResponseData
) : BaseData()
