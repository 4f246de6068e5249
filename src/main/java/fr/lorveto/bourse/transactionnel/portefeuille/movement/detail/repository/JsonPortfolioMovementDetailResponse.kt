/*
 * Holds the JSON reply for one portfolio movement detail: labels, net amount, deposit country,
 * account number and error messages at the top level, plus a nested object with date, security and
 * turnover reference. Jackson fills the whole tree through the annotated constructor parameters,
 * and unknown keys are skipped at both levels.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import java.math.BigDecimal

/**
 * ignoreUnknown lets the reply carry extra fields without breaking the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPortfolioMovementDetailResponse(
    @JsonProperty("channelLabel")
    val channelLabel: String,
    @JsonProperty("currencyLabel")
    val currencyLabel: String,
    @JsonProperty("movementCharacteristics")
    val movementCharacteristics: String?,
    @JsonProperty("netAmount")
    val netAmount: BigDecimal?,
    @JsonProperty("pthCommonModel")
    val pthCommonModel: JsonPthCommonModel,
    @JsonProperty("depositCountry")
    val depositCountry: String?,
    @JsonProperty("securityAccountNumber")
    val securityAccountNumber: String,
    @JsonProperty("errorMessage")
    val errorMessage: List<JsonErrorMessageResponse>
) {
    /**
     * Every field here is nullable, so any may be absent, and movementDate arrives as a raw Long
     * rather than a date type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonPthCommonModel(
        @JsonProperty("movementDate")
        val movementDate: Long?,
        @JsonProperty("securityCode")
        val securityCode: String?,
        @JsonProperty("securityName")
        val securityName: String?,
        @JsonProperty("turnoverReferenceId")
        val turnoverReferenceId: String?
    )
}
