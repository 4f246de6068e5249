/*
 * Holds one operation read from JSON: an id, type and status as code/label pairs, dates kept as
 * raw strings, and optional amounts, fee rate, periodicity and debit account.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON keys are skipped, and amounts are BigDecimal so decimal values stay exact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOperation(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("type")
    val type: JsonOperationCodeLabel,

    @JsonProperty("status")
    val status: JsonOperationCodeLabel,

    @JsonProperty("effectiveDate")
    val effectiveDate: String,

    @JsonProperty("entryDate")
    val entryDate: String,

    @JsonProperty("grossAmount")
    val grossAmount: BigDecimal? = null,

    @JsonProperty("netAmount")
    val netAmount: BigDecimal? = null,

    @JsonProperty("feesRate")
    val feesRate: Double? = null,

    @JsonProperty("periodicity")
    val periodicity: String?,

    @JsonProperty("debitAccount")
    val debitAccount: JsonDebitAccount?
)
