/*
 * Models the JSON body of a virtual-card saves lookup as a sealed result: a failure with a numeric
 * code and an optional message, or a saved journey. The journey nests customer contact details,
 * the account, and the saved card with its price blocks. Every class ignores unknown JSON keys, so
 * extra fields from the server do not break parsing. @Keep preserves the members under code
 * shrinking, so Jackson can still bind them by reflection.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

sealed class JsonVirtualCardSavesResponse {

    /**
     * The message is nullable, so a body that carries only a code still maps to this case.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonSavesFailure(
        @JsonProperty("code") val code: Int,
        @JsonProperty("message") val message: String?,
    ) : JsonVirtualCardSavesResponse()

    /**
     * Success case; all four fields are non-null types.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonSaves(
        @JsonProperty("idJourney") val idJourney: String,
        @JsonProperty("customer") val customer: JsonCustomer,
        @JsonProperty("account") val account: JsonAccount,
        @JsonProperty("savedCard") val savedCard: JsonSavedCard,
    ) : JsonVirtualCardSavesResponse()

    /**
     * Nested for grouping only; this and the classes below do not extend the sealed base.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonCustomer(
        @JsonProperty("phoneNumber") val phoneNumber: String,
        @JsonProperty("emailAddress") val emailAddress: String,
    )

    /**
     * domiciliation is the only field here that may be null.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonAccount(
        @JsonProperty("accountId") val accountId: String,
        @JsonProperty("accountNumber") val accountNumber: String,
        @JsonProperty("accountLabel") val accountLabel: String,
        @JsonProperty("domiciliation") val domiciliation: String?,
    )

    /**
     * cardPrice may be null while standardPrice is required; paymentLimit is the only integer, and
     * both price blocks keep their amounts as strings.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonSavedCard(
        @JsonProperty("productLabel") val productLabel: String,
        @JsonProperty("expirationDuration") val expirationDuration: String,
        @JsonProperty("paymentLimit") val paymentLimit: Int,
        @JsonProperty("debitType") val debitType: String,
        @JsonProperty("cardPrice") val cardPrice: JsonCardPrice?,
        @JsonProperty("standardPrice") val standardPrice: JsonStandardPrice,
    )

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonCardPrice(
        @JsonProperty("tarifType") val tarifType: String,
        @JsonProperty("amount") val amount: String,
        @JsonProperty("period") val period: String,
    )

    /**
     * Mirrors JsonCardPrice, but its keys carry a "standard" prefix.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonStandardPrice(
        @JsonProperty("standardTarifType") val standardTarifType: String,
        @JsonProperty("standardAmount") val standardAmount: String,
        @JsonProperty("standardPeriod") val standardPeriod: String,
    )
}
