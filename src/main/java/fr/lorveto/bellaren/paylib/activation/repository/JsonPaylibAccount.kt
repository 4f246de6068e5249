package fr.lorveto.bellaren.paylib.activation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json model for a Paylib account
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPaylibAccount(
    @JsonProperty("cypheredSupportType") val cypheredSupportType: String,
    @JsonProperty("preferential") val preferential: Boolean,
    @JsonProperty("supportAccount") val supportAccount: String,
    @JsonProperty("supportTypeAccount") val supportTypeAccount: String
)
