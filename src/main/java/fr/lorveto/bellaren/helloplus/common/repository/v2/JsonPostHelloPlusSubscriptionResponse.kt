/*
 * Holds the decoded JSON body of a subscription response as a sealed hierarchy with two cases.
 * Success nests a person, a commercial relationship and an account subscription; the subscription
 * holds lists of option records. FailureWithMessage holds only a code and a message. Because the
 * base is sealed, a `when` over a decoded value can cover both cases with no else branch.
 */
package fr.lorveto.bellaren.helloplus.common.repository.v2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped rather than failing the parse, so a body with extra keys still
 * decodes. Keep stops the Android shrinker from removing or renaming these classes, which
 * reflection-based Jackson binding depends on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal sealed class JsonPostHelloPlusSubscriptionResponse {

    /**
     * Every field here is non-null, so only a body carrying all three objects matches this shape.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success(
        @JsonProperty("person")
        val person: Person,
        @JsonProperty("commercialRelationship")
        val commercialRelationship: CommercialRelationship,
        @JsonProperty("accountSubscription")
        val accountSubscription: AccountSubscription,
    ) : JsonPostHelloPlusSubscriptionResponse() {
        /**
         * Each value except age is kept as text. For example, minor holds a String, not a Boolean,
         * so callers must interpret it themselves.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class Person(
            @JsonProperty("customerId")
            val customerId: String,
            @JsonProperty("civility")
            val civility: String,
            @JsonProperty("lastname")
            val lastName: String,
            @JsonProperty("marriedname")
            val marriedName: String,
            @JsonProperty("firstname")
            val firstName: String,
            @JsonProperty("longname")
            val longName: String,
            @JsonProperty("birthDate")
            val birthDate: String,
            @JsonProperty("birthCity")
            val birthCity: String,
            @JsonProperty("juridicalStatus")
            val juridicalStatus: String,
            @JsonProperty("viewname")
            val viewname: String,
            @JsonProperty("age")
            val age: Int,
            @JsonProperty("minor")
            val minor: String,
        )

        /**
         * The JSON key for paperless is spelled "parperless" and must match the body exactly.
         * Renaming the Kotlin property leaves the key unchanged, because the JsonProperty
         * annotation sets the key.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class CommercialRelationship(
            @JsonProperty("telematicId")
            val telematicId: String,
            @JsonProperty("relationshipId")
            val relationshipId: String,
            @JsonProperty("relationshipType")
            val relationshipType: String,
            @JsonProperty("addressId")
            val addressId: String,
            @JsonProperty("commercialBrand")
            val commercialBrand: String,
            @JsonProperty("parperless")
            val paperless: Boolean,
        )

        /**
         * dueDate, dueDateNumber and dueDateList are the only nullable fields in this file, so
         * callers must handle a missing due date. Amounts and rates arrive as strings, while
         * accountRateNumber and dueDateNumber are Ints kept alongside their lists. Nothing in the
         * code ties those numbers to the list sizes.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class AccountSubscription(
            @JsonProperty("productId")
            val productId: String,
            @JsonProperty("automaticDebitedAccounts")
            val automaticDebitedAccounts: List<AutomaticDebitedAccount>,
            @JsonProperty("automaticPaymentsFrequencyList")
            val automaticPaymentsFrequencyList: List<AutomaticPaymentsFrequency>,
            @JsonProperty("accountRate")
            val accountRate: String,
            @JsonProperty("accountRateNumber")
            val accountRateNumber: Int,
            @JsonProperty("accountRateList")
            val accountRateList: List<AccountRate>,
            @JsonProperty("capAmount")
            val capAmount: String,
            @JsonProperty("initialDepositAmount")
            val initialDepositAmount: String,
            @JsonProperty("taxOption")
            val taxOption: String,
            @JsonProperty("openModes")
            val openModes: List<OpenMode>,
            @JsonProperty("openReasons")
            val openReasons: List<OpenReason>,
            @JsonProperty("dueDate")
            val dueDate: String?,
            @JsonProperty("dueDateNumber")
            val dueDateNumber: Int?,
            @JsonProperty("dueDateList")
            val dueDateList: List<DueDate>?,
            @JsonProperty("automaticPaymentsAmount")
            val automaticPaymentsAmount: String,
        )

        /**
         * automaticDebitedAccount is paired with internalAccountId, and both are kept as strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class AutomaticDebitedAccount(
            @JsonProperty("automaticDebitedAccount")
            val automaticDebitedAccount: String,
            @JsonProperty("internalAccountId")
            val internalAccountId: String,
        )

        /**
         * Pairs a frequency value with its lib text, and both are kept as strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class AutomaticPaymentsFrequency(
            @JsonProperty("automaticPaymentsFrequencyValue")
            val automaticPaymentsFrequencyValue: String,
            @JsonProperty("libAutomaticPaymentsFrequency")
            val libAutomaticPaymentsFrequency: String,
        )

        /**
         * Every slide bound and rate is a String, so any range comparison needs parsing first.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class AccountRate(
            @JsonProperty("accountSlideRate")
            val accountSlideRate: String,
            @JsonProperty("accountSlideAmountmin")
            val accountSlideAmountmin: String,
            @JsonProperty("accountSlideAmountmax")
            val accountSlideAmountmax: String,
            @JsonProperty("accountNegociatedRate")
            val accountNegociatedRate: String,
        )

        /**
         * Pairs an opening-mode value with its lib text.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class OpenMode(
            @JsonProperty("openingMode")
            val openingMode: String,
            @JsonProperty("libOpeningMode")
            val libOpeningMode: String,
        )

        /**
         * Pairs an opening-reason value with its lib text.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class OpenReason(
            @JsonProperty("openingReason")
            val openingReason: String,
            @JsonProperty("libOpeningReason")
            val libOpeningReason: String,
        )

        /**
         * dueDateValue is an Int here, while the matching dueDate field in AccountSubscription is
         * a String.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class DueDate(
            @JsonProperty("dueDateValue")
            val dueDateValue: Int,
            @JsonProperty("libdueDate")
            val libDueDate: String,
        )
    }

    /**
     * This case holds only a code and a message, both non-null strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureWithMessage(
        @JsonProperty("code")
        val code: String,
        @JsonProperty("message")
        val message: String,
    ) : JsonPostHelloPlusSubscriptionResponse()

}
