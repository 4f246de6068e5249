/*
 * Models, as nested Jackson-annotated data classes, one JSON object made of a person, a commercial
 * relationship and an account subscription with optional automatic payments and due dates. Every
 * class carries @Keep so shrinking leaves it intact for reflective mapping. Every class also
 * ignores unknown JSON fields when read.
 */
package fr.lorveto.livreta.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPostLivretAValidationSouscriptionParams(
    @JsonProperty("person")
    val person: Person,

    @JsonProperty("commercialRelationship")
    val commercialRelationship: CommercialRelationship,

    @JsonProperty("acccountSubscription")
    val accountSubscription: AccountSubscription
) {

    /**
     * All nine person fields are non-null strings, so birthDate is carried as plain text with no
     * date format enforced here.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Person(
        @JsonProperty("customerId")
        val customerId: String,

        @JsonProperty("civility")
        val civility: String,

        @JsonProperty("lastname")
        val lastname: String,

        @JsonProperty("marriedname")
        val marriedname: String,

        @JsonProperty("firstname")
        val firstname: String,

        @JsonProperty("longname")
        val longname: String,

        @JsonProperty("birthDate")
        val birthDate: String,

        @JsonProperty("birthCity")
        val birthCity: String,

        @JsonProperty("juridicalStatus")
        val juridicalStatus: String
    )

    /**
     * The paperless Boolean maps to the key "parperless" as annotated, so editing that string
     * changes the field name on the wire.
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
        val paperless: Boolean
    )

    /**
     * Amounts, rate and cap are strings, so no numeric parsing or range check happens in this
     * class. The automatic-payment fields next to alimAutoFlag are nullable, as are the opening
     * and due-date fields.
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
        val debitedAccountInitialDeposit: String,

        @JsonProperty("alimAutoFlag")
        val alimAutoFlag: Boolean,

        @JsonProperty("automaticPaymentsAmount")
        val automaticPaymentsAmount: String?,

        @JsonProperty("automaticNextPaymentDate")
        val automaticNextPaymentDate: String?,

        @JsonProperty("automaticDebitedAccount")
        val automaticDebitedAccount: String?,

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
        val customerAcceptance: Boolean
    ) {
        // Each dueDateList entry pairs an integer value with a text label, and the enclosing list
        // may be null or empty.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class DueDate(
            @JsonProperty("dueDateValue")
            val dueDateValue: Int,

            @JsonProperty("libDueDate")
            val libDueDate: String
        )
    }
}
