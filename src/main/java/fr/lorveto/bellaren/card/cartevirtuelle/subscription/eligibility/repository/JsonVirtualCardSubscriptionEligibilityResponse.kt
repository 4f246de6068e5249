/*
 * Jackson models for the virtual-card subscription eligibility reply, split into a success and a
 * failure shape under one sealed parent. The JSON carries no type marker, so the reader must name
 * the concrete subtype, which the data source picks from the HTTP status. Unknown JSON properties
 * are ignored on every model.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The private constructor means only the nested classes below can extend this parent, so a reply
 * is always either eligible data or a failure.
 */
sealed class JsonVirtualCardSubscriptionEligibilityResponse private constructor() {

    /**
     * Both fields are nullable, so a failure body that lacks a code or a message still maps, with
     * that field left null.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonVirtualCardSubscriptionFailure(
            @JsonProperty("code") val code: Int?,
            @JsonProperty("message") val message: String?
    ) : JsonVirtualCardSubscriptionEligibilityResponse()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonVirtualCardSubscriptionEligible(

            @JsonProperty("idJourney") val journeyId: String,
            @JsonProperty("numberOfAccounts") val numberOfAccounts: Int,
            @JsonProperty("numberOfEligibleAccounts") val numberOfEligibleAccounts: Int,
            @JsonProperty("eligibleAccounts") val eligibleAccounts: List<Account>,
            @JsonProperty("card") val card: Card

    ) : JsonVirtualCardSubscriptionEligibilityResponse() {
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Card(
                @JsonProperty("productCode") val productCode: String,
                @JsonProperty("productLabel") val productLabel: String,
                @JsonProperty("paymentLimit") val paymentLimit: Int,
                @JsonProperty("eligibilityDebitType") val eligibilityDebitType: EligibilityDebitType
        )

        /**
         * Separate flags say whether the card may be issued on a debit basis, a credit basis, or
         * both.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class EligibilityDebitType(
                @JsonProperty("debit") val debit: Boolean,
                @JsonProperty("credit") val credit: Boolean
        )
        /**
         * Each entry describes one account offered for the subscription.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Account(
                @JsonProperty("accountNumber") val accountNumber: String,
                @JsonProperty("accountId") val accountId: String,
                @JsonProperty("accountLabel") val accountLabel: String,
                @JsonProperty("numberOfActiveCards") val numberOfActiveCards: String
        )


    }
}
