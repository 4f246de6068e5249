/*
 * Describes the JSON body of an order summary, which Jackson reads into immutable Kotlin data
 * classes that only hold values and have no behaviour. The top-level class carries flat order
 * fields (security, accounts, market, amounts, dates and yearly fee labels). Nested types hold the
 * fee estimation, disclaimers and the appropriateness warning, and a list of error messages reuses
 * JsonErrorMessageResponse. Every class sets ignoreUnknown, so extra keys in the payload are
 * skipped instead of failing the parse. Every class also carries @Keep, so code shrinking leaves
 * it in place for reflective construction. Each value binds by its @JsonProperty string, not by
 * its Kotlin name.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import java.math.BigDecimal

/**
 * Nearly every scalar is nullable, so an absent or null key simply yields null. The four list
 * parameters are non-null Kotlin types, so a null reaching them makes construction throw. Amounts
 * are BigDecimal, which keeps decimal digits exactly where Double would round.
 * impactFraisPremiereAnnee is filled from the key "impactFraisPremierAnnee", because binding
 * follows the annotation string and not the property name. checkWarrantId is internal, so it is
 * visible only inside its module.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderSummaryResponse(
    @JsonProperty("securityName") val securityName: String?,
    @JsonProperty("securityCode") val securityCode: String?,
    @JsonProperty("securityAccountNumber") val securityAccountNumber: String?,
    @JsonProperty("orderNature") val orderNature: String?,
    @JsonProperty("stockexchangeName") val stockexchangeName: String?,
    @JsonProperty("securityClass") val securityClass: String?,
    @JsonProperty("currency") val currency: String?,
    @JsonProperty("currencyCode") val currencyCode: String?,
    @JsonProperty("quantity") val quantity: BigDecimal?,
    @JsonProperty("fundClassificationName") val fundClassificationName: String?,
    @JsonProperty("fundFiscalCategoryName") val fundFiscalCategoryName: String?,
    @JsonProperty("fundIssuer") val fundIssuer: String?,
    @JsonProperty("fundLastKnownValue") val fundLastKnownValue: BigDecimal?,
    @JsonProperty("fundCutoffTime") val fundCutoffTime: Long?,
    @JsonProperty("cashAccountNumber") val cashAccountNumber: String?,
    @JsonProperty("orderTypeLabel") val orderTypeLabel: String?,
    @JsonProperty("estimatedGrossAmount") val estimatedGrossAmount: BigDecimal?,
    @JsonProperty("estimatedGrossAmountEuro") val estimatedGrossAmountEuro: BigDecimal?,
    @JsonProperty("limitPrice") val limitPrice: BigDecimal?,
    @JsonProperty("tprice") val tprice: BigDecimal?,
    @JsonProperty("expirationType") val expirationType: String?,
    @JsonProperty("expirationDate") val expirationDate: Long?,
    @JsonProperty("paymentDate") val paymentDate: Long?,
    @JsonProperty("limitUnitType") val limitUnitType: String?,
    @JsonProperty("libelleFraisPremiereAnnee") val libelleFraisPremiereAnnee: String?,
    @JsonProperty("montantFraisPremiereAnnee") val montantFraisPremiereAnnee: BigDecimal?,
    @JsonProperty("impactFraisPremierAnnee") val impactFraisPremiereAnnee: BigDecimal?,
    @JsonProperty("libelleFraisAnneeSuiv") val libelleFraisAnneeSuiv: String?,
    @JsonProperty("montantFraisAnneeSuiv") val montantFraisAnneeSuiv: BigDecimal?,
    @JsonProperty("impactFraisAnneeSuiv") val impactFraisAnneeSuiv: BigDecimal?,
    @JsonProperty("libelleFraisAnneeTrois") val libelleFraisAnneeTrois: String?,
    @JsonProperty("impactFraisAnneeTrois") val impactFraisAnneeTrois: BigDecimal?,
    @JsonProperty("libelleFraisAnneeCinq") val libelleFraisAnneeCinq: String?,
    @JsonProperty("impactFraisAnneeCinq") val impactFraisAnneeCinq: BigDecimal?,
    @JsonProperty("estimatedFees") val estimatedFees: BigDecimal?,
    @JsonProperty("deviseFraisEstim") val deviseFraisEstim: String?,
    @JsonProperty("estimatedGlobalNetAmount") val estimatedGlobalNetAmount: BigDecimal?,
    @JsonProperty("orderNatureCode") val orderNatureCode: String?,
    @JsonProperty("market") val market: String?,
    @JsonProperty("orderType") val orderType: String?,
    @JsonProperty("orderDate") val orderDate: BigDecimal?,
    @JsonProperty("securityCodeType") val securityCodeType: String?,
    @JsonProperty("internalStockexchangeId") val internalStockexchangeId: String?,
    @JsonProperty("stockexchangeId") val stockexchangeId: String?,
    @JsonProperty("unitType") val unitType: String?,
    @JsonProperty("securityAccountType") val securityAccountType: String?,
    @JsonProperty("cashAccountCurrency") val cashAccountCurrency: String?,
    @JsonProperty("checkWarrantId") internal val checkWarrantId : Boolean?,
    @JsonProperty("orderReference") val orderReference: String?,

    @JsonProperty("feesEstimation") val feesEstimation: FeesEstimation?,
    @JsonProperty("ovaDisclaimers") val ovaDisclaimers: List<OvaDisclaimers>,
    @JsonProperty("appropriatenessUnusualOrder") val appropriatenessUnusualOrder: List<String>,
    @JsonProperty("appropriatenessWarning") val appropriatenessWarning: AppropriatenessWarning?,
    @JsonProperty("errorMessage") val errorMessage: List<JsonErrorMessageResponse>
) {
    // retrocessionLabel and retrocessionValue are filled from the keys "retrocessionLabel2" and
    // "retrocessionValue2". The three fee labels and both detail lists are non-null, while the
    // amounts, percentages and currencies are nullable. A payload that gives null for a non-null
    // one therefore fails the whole summary parse.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FeesEstimation(
        @JsonProperty("retrocessionLabel2") val retrocessionLabel: String,
        @JsonProperty("retrocessionValue2") val retrocessionValue: String?,
        @JsonProperty("securityFeesCurrency") val securityFeesCurrency: String?,
        @JsonProperty("securityFeesDetails") val securityFeesDetails: List<SecurityFeesDetails>,
        @JsonProperty("retrocessionFeesCurrency") val retrocessionFeesCurrency: String?,
        @JsonProperty("retrocessionFeesPercentage") val retrocessionFeesPercentage: BigDecimal?,
        @JsonProperty("securityFees") val securityFees: BigDecimal?,
        @JsonProperty("securityFeesLabel") val securityFeesLabel: String,
        @JsonProperty("securityFeesPercentage") val securityFeesPercentage: BigDecimal?,
        @JsonProperty("serviceFees") val serviceFees: BigDecimal?,
        @JsonProperty("serviceFeesCurrency") val serviceFeesCurrency: String?,
        @JsonProperty("serviceFeesLabel") val serviceFeesLabel: String,
        @JsonProperty("serviceFeesPercentage") val serviceFeesPercentage: BigDecimal?,
        @JsonProperty("serviceFeesDetails") val serviceFeesDetails: List<ServiceFeesDetails>
    ) {
        /**
         * Both labels are required strings, and only value may be null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class SecurityFeesDetails(
            @JsonProperty("label") val label: String,
            @JsonProperty("value") val value: String?,
            @JsonProperty("labelFeesEur") val labelFeesEur: String,
        )

        /**
         * ServiceFeesDetails has the same three keys as SecurityFeesDetails but is declared as its
         * own type. The fields are listed in a different order, so positional destructuring of the
         * two does not line up.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class ServiceFeesDetails(
            @JsonProperty("label") val label: String,
            @JsonProperty("labelFeesEur") val labelFeesEur: String,
            @JsonProperty("value") val value: String?
        )
    }

    // Each disclaimer wraps a single required text, and the key spelling "disClaimerText" must
    // match the payload exactly.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class OvaDisclaimers(
        @JsonProperty("disClaimerText") val disClaimerText: String
    )

    // Both lists are non-null, so a warning object has to carry both arrays, even if they are
    // empty.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class AppropriatenessWarning(
        @JsonProperty("appropriatenessDetails") val appropriatenessDetails: List<String>,
        @JsonProperty("appropriatenessLinkDetails") val appropriatenessLinkDetails: List<AppropriatenessLinkDetails>
    ) {
        /**
         * Title and URL are both required, and they are read from keys that spell "PDF" and "URL"
         * in capitals while the Kotlin names use "Pdf" and "Url".
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class AppropriatenessLinkDetails(
            @JsonProperty("appropriatenessPDFTitle") val appropriatenessPdfTitle: String,
            @JsonProperty("appropriatenessPDFURL") val appropriatenessPdfUrl: String
        )
    }
}
