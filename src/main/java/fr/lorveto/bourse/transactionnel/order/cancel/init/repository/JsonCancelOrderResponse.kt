/*
 * Holds the parsed JSON reply to a cancel-order request as one immutable Jackson-mapped data
 * class. It groups the security, the order, the estimated amounts, the limit-price details, the
 * cancellation amounts and a list of error messages. Amounts are read as BigDecimal, so decimal
 * values keep their exact scale and are not rounded through a binary floating type. Most amounts
 * come with a separate currency string. Fields typed nullable are the ones the reply may leave
 * empty.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCancelOrderResponse(

    /* security info*/
    @JsonProperty("securityName")
    val securityName: String,
    @JsonProperty("securityCode")
    val securityCode: String,
    @JsonProperty("securityAccountNumber")
    val securityAccountNumber: String,

    /* order info*/
    @JsonProperty("orderNature")
    val orderNature: String,
    @JsonProperty("orderReference")
    val orderReference: String,
    @JsonProperty("orderReferenceType")
    val orderReferenceType: String,

    @JsonProperty("unitType")
    val unitType: String,
    @JsonProperty("securityClassLabel")
    val securityClassLabel: String?,
    @JsonProperty("stockexchangeName")
    val stockexchangeName: String?,
    @JsonProperty("market")
    val market: String?,

    @JsonProperty("quantity")
    val quantity: BigDecimal,

    @JsonProperty("quantityCurrency")
    val quantityCurrency: String,
    @JsonProperty("fundClassificationName")
    val fundClassificationName: String?,
    @JsonProperty("recordDate")
    val recordDate: Long,

    @JsonProperty("fundCutoffTime")
    val fundCutoffTime: Long?,
    @JsonProperty("orderChannel")
    val orderChannel: String,

    @JsonProperty("cashAccountNumber")
    val cashAccountNumber: String,

    /* prices */
    @JsonProperty("estimatedGrossAmount")
    val estimatedGrossAmount: BigDecimal,
    @JsonProperty("estimatedGrossAmountCurrency")
    val estimatedGrossAmountCurrency: String,

    @JsonProperty("estimatedFees")
    val estimatedFees: BigDecimal?,
    @JsonProperty("estimatedFeesCurrency")
    val estimatedFeesCurrency: String?,

    @JsonProperty("estimatedGlobalNetAmount")
    val estimatedGlobalNetAmount: BigDecimal?,
    @JsonProperty("estimatedGlobalNetAmountCurrency")
    val estimatedGlobalNetAmountCurrency: String?,
    @JsonProperty("exchangeFees")
    val exchangeFees: BigDecimal?,


    @JsonProperty("paymentDate")
    val paymentDate: Long?,
    @JsonProperty("notExecutedQuantity")
    val notExecutedQuantity: BigDecimal?,

    /* limit price*/

    @JsonProperty("orderType")
    val orderType: String?,

    @JsonProperty("limitPrice")
    val limitPrice: BigDecimal?,

    @JsonProperty("tprice")
    val tprice: BigDecimal?,

    @JsonProperty("limitCurrency")
    val limitCurrency: String?,

    /*cancellation*/
    @JsonProperty("cancellationGrossAmount")
    val cancellationGrossAmount: BigDecimal,
    @JsonProperty("cancellationGrossAmountCurrency")
    val cancellationGrossAmountCurrency: String,
    @JsonProperty("cancellationFeesAmount")
    val cancellationFeesAmount: BigDecimal?,
    @JsonProperty("cancellationFeesAmountCurrency")
    val cancellationFeesAmountCurrency: String?,

    @JsonProperty("errorMessage")
    val errorMessage: List<JsonErrorMessageResponse>,
)
