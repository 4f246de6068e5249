/*
 * Holds one portfolio order's detail as Jackson reads it from a JSON response, with one property
 * for each JSON field. Every field except errorMessage is nullable, so a field absent from the
 * payload is left null rather than given a default. The three nested odeDetails objects and
 * feesEstimation bind to their own JSON types. Amounts, prices and quantities are BigDecimal, so
 * decimal values are kept without binary floating-point rounding. Only errorMessage is declared
 * non-nullable, as a list of JsonErrorMessageResponse entries.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming the class, which Jackson binds by property
 * name. Unknown JSON keys are skipped rather than failing the read. The JsonProperty names map
 * keys whose spelling differs from the property, such as tprice to tPrice.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioOrderDetailResponse(
    val orderStatus: String?,
    val unitType: String?,
    val orderStatusLabel: String?,
    val securityName: String?,
    val securityCode: String?,
    val securityAccountNumber: String?,
    val orderNatureLabel: String?,
    val orderReference: String?,
    val recordDate: Long?,

    val odeDetailsAwaitingForExecutionSingle: JsonOrderDetailsAwaitingForExecutionSingle?,
    val odeDetailsExecutedSingle: JsonOrderDetailsExecutedSingle?,
    val odeDetailsAwaitingCancellationCancelledSingle: JsonOrderDetailsAwaitingCancellationCancelledSingle?,

    @JsonProperty("stockexchangeName") val stockExchangeName: String?,
    val securityClassLabel: String?,
    val market: String?,
    val quantity: BigDecimal?,
    val quantityCurrency: String?,
    val limitUnitType: String?,
    val fallenQuantity: BigDecimal?,
    val currency: String?,
    val orderChannel: String?,
    val cashAccountNumber: String?,
    val estimatedGrossAmount: BigDecimal?,
    val estimatedGrossAmountCurrency: String?,
    val orderType: String?,
    @JsonProperty("tprice") val tPrice: BigDecimal?,
    val limitPrice: BigDecimal?,
    val limitCurrency: String?,
    val fundClassificationName: String?,
    val fundFiscalCategoryName: String?,
    val fundIssuer: String?,
    val fundLastKnownValue: BigDecimal?,
    val fundLastKnowValueCurrency: String?,
    val fundCutoffTime: Long?,
    val expirationDate: Long?,

    val libelleFraisPremiereAnnee: String?,
    val montantFraisPremiereAnnee: BigDecimal?,
    @JsonProperty("impactMontantFraisPremiereAnnee") val impactFraisPremierAnnee: BigDecimal?,
    val libelleFraisAnneeSuiv: String?,
    @JsonProperty("montantFraisAnneeSuivante") val montantFraisAnneeSuiv: BigDecimal?,
    @JsonProperty("impactMontantFraisAnneeSuivante") val impactFraisAnneeSuiv: BigDecimal?,

    val estimatedFees: BigDecimal?,
    val estimatedFeesCurrency: String?,
    val estimatedGlobalNetAmount: BigDecimal?,
    val estimatedGlobalNetAmountCurrency: String?,
    val cancellable: Boolean?,
    val feesEstimation: JsonFeeEstimation?,

    @JsonProperty("errorMessage") val errorMessage: List<JsonErrorMessageResponse>
)
