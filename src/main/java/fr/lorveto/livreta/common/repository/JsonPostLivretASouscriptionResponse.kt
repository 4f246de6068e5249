/*
 * Describes the JSON body of a subscription response as Kotlin classes that Jackson binds by
 * reflection. A response is either Success, which nests a person, a commercial relationship and an
 * account subscription, or FailureWithMessage, which holds a list of code and message pairs. Every
 * property reads the JSON key written in its @JsonProperty, and unknown keys are ignored at every
 * level. @Keep stops code shrinking from removing or renaming these classes, which
 * reflection-based binding relies on.
 */
package fr.lorveto.livreta.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Being sealed, Success and FailureWithMessage are the only variants, so a when over this type
 * needs no else branch.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonPostLivretASouscriptionResponse {
    /**
     * All three nested records are non-null properties, so a Success instance always carries all
     * of them.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Success(
        @JsonProperty("person")
        val person: Person,
        @JsonProperty("commercialRelationship")
        val commercialRelationship: CommercialRelationship,
        @JsonProperty("acccountSubscription")
        val accountSubscription: AccountSubscription,
    ) : JsonPostLivretASouscriptionResponse() {
        /**
         * Every field is a plain String, birthDate included, so the date stays in whatever text
         * form the payload uses and is never parsed here.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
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
        )

        /**
         * The ids stay as strings, and paperless is the only Boolean in this record.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class CommercialRelationship(
            @JsonProperty("telematicId")
            val telematicId: String,
            @JsonProperty("relationshipId")
            val relationshipId: String,
            @JsonProperty("addressId")
            val addressId: String,
            @JsonProperty("commercialBrand")
            val commercialBrand: String,
            @JsonProperty("parperless")
            val paperless: Boolean,
        )

        /**
         * Rates and amounts such as accountRate, capAmount and initialDepositAmount are kept as
         * strings, so no numeric parsing or rounding happens here. The automatic-payment and
         * due-date fields are nullable and may be null. The two lists at the end are non-null but
         * may be empty.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class AccountSubscription(
            @JsonProperty("productId")
            val productId: String,
            @JsonProperty("accountRate")
            val accountRate: String,
            @JsonProperty("capAmount")
            val capAmount: String,
            @JsonProperty("initialDepositAmount")
            val initialDepositAmount: String,
            @JsonProperty("debitedAccountInitialDeposit")
            val debitedAccountInitialDeposit: Int?,
            @JsonProperty("alimAutoFlag")
            val alimAutoFlag: Boolean?,
            @JsonProperty("automaticPaymentsAmount")
            val automaticPaymentsAmount: String?,
            @JsonProperty("automaticNextPaymentDate")
            val automaticNextPaymentDate: String?,
            @JsonProperty("automaticPaymentsFrequency")
            val automaticPaymentsFrequency: String?,
            @JsonProperty("taxOption")
            val taxOption: String,
            @JsonProperty("openingMode")
            val openingMode: String?,
            @JsonProperty("openingReason")
            val openingReason: String?,
            @JsonProperty("dueDate")
            val dueDate: String?,
            @JsonProperty("dueDateNumber")
            val dueDateNumber: Int?,
            @JsonProperty("dueDateList")
            val dueDateList: List<DueDate>?,
            @JsonProperty("customerAcceptance")
            val customerAcceptance: Boolean,
            @JsonProperty("automaticDebitedAccounts")
            val automaticDebitedAccounts: List<AutomaticDebitedAccount>,
            @JsonProperty("automaticPaymentsFrequencyList")
            val automaticPaymentsFrequencyList: List<AutomaticPaymentsFrequency>,
        )

        /**
         * Each entry pairs the automaticDebitedAccount value with its internalAccountId.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class AutomaticDebitedAccount(
            @JsonProperty("automaticDebitedAccount")
            val automaticDebitedAccount: String,
            @JsonProperty("internalAccountId")
            val internalAccountId: String,
        )

        /**
         * Each entry pairs a frequency value with its libAutomaticPaymentsFrequency text.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class AutomaticPaymentsFrequency(
            @JsonProperty("automaticPaymentsFrequencyValue")
            val automaticPaymentsFrequencyValue: String,
            @JsonProperty("libAutomaticPaymentsFrequency")
            val libAutomaticPaymentsFrequency: String,
        )

        /**
         * dueDateValue is an Int, unlike the string amounts, and libDueDate is its accompanying
         * text.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class DueDate(
            @JsonProperty("dueDateValue")
            val dueDateValue: Int,
            @JsonProperty("libdueDate")
            val libDueDate: String,
        )
    }

    /**
     * returnCode is a list, so one failure can carry several code and message pairs, or none if
     * the list is empty.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FailureWithMessage(
        @JsonProperty("returnCode")
        val returnCode: List<ReturnCode>,
    ) : JsonPostLivretASouscriptionResponse() {
        /**
         * Both code and message are non-null strings.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class ReturnCode(
            @JsonProperty("code")
            val code: String,
            @JsonProperty("message")
            val message: String,
        )
    }
}
