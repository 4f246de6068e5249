/*
 * Jackson model of contract amounts, with money as nullable BigDecimal and the valuation date as
 * an unparsed string; unknown keys are ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAmountsResponse (

    @JsonProperty("lastValuation")
    val lastValuation: BigDecimal? = null,

    @JsonProperty("lastValuationDate")
    val lastValuationDate: String? = null,

    @JsonProperty("currentYearPaymentsAmount")
    val currentYearPaymentsAmount: BigDecimal?,

    @JsonProperty("totalPaymentsAmount")
    val totalPaymentsAmount: BigDecimal?,

    @JsonProperty("netTotalRefundAmount")
    val netTotalRefundAmount: BigDecimal?

)
