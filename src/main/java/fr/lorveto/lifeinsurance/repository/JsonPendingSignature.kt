/*
 * Holds an operation waiting for signature: its amount, entry date, operation string, and the ids
 * of the operation and the signature, all optional.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every field is a nullable var that defaults to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPendingSignature(
    @JsonProperty("amount")
    var amount: BigDecimal? = null,

    @JsonProperty("entryDate")
    var entryDate: String? = null,

    @JsonProperty("operation")
    var operation: String? = null,

    @JsonProperty("operationId")
    var operationId: String? = null,

    @JsonProperty("signatureId")
    var signatureId: String? = null
)
