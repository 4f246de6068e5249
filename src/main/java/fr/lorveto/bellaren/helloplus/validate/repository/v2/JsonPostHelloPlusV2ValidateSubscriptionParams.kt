/*
 * Describes, as nested Kotlin data classes, a JSON document with three top-level objects: person,
 * commercialRelationship and accountSubscription. Jackson takes each key from the @JsonProperty
 * name, not from the Kotlin property name. The outer class holds one instance of each section, and
 * AccountSubscription nests rate tiers, due dates and several list-plus-count pairs. Every class
 * ignores unknown JSON keys when read and is marked @Keep, so code shrinking leaves the class and
 * its members in place. Many fields have defaults, so a Kotlin caller must supply only the
 * parameters that lack one.
 */
package fr.lorveto.bellaren.helloplus.validate.repository.v2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three sections are non-null types, so Kotlin rejects a null for any of them and every
 * instance carries all three.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonPostHelloPlusV2ValidateSubscriptionParams(

    @JsonProperty("person")
    val person: Person,
    @JsonProperty("commercialRelationship")
    val commercialRelationship: CommercialRelationship,
    @JsonProperty("accountSubscription")
    val accountSubscription: AccountSubscription
) {
    /**
     * Holder identity kept entirely as plain strings apart from age. birthDate is text in whatever
     * format the producer writes, and age is stored beside it rather than computed from it. minor
     * is a string flag that defaults to "N" when a Kotlin caller omits it, and nothing here ties
     * it to age.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Person(
        @JsonProperty("customerId") val customerId: String,
        @JsonProperty("civility") val civility: String,
        @JsonProperty("lastname") val lastname: String,
        @JsonProperty("marriedname") val marriedname: String,
        @JsonProperty("firstname") val firstname: String,
        @JsonProperty("longname") val longname: String,
        @JsonProperty("birthDate") val birthDate: String,
        @JsonProperty("birthCity") val birthCity: String,
        @JsonProperty("juridicalStatus") val juridicalStatus: String,
        @JsonProperty("viewname") val viewname: String,
        @JsonProperty("age") val age: Int,
        @JsonProperty("minor") val minor: String = "N"
    )

    /**
     * The four customer address lines and the two entitled-address lines default to empty strings;
     * identifiers, brand, relationship type and paperless must be passed. paperless is exchanged
     * under the key "parperless", exactly as written in its annotation. That key, not the property
     * name, appears in the JSON, so renaming the property alone leaves the wire format unchanged.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CommercialRelationship(
        @JsonProperty("telematicId") val telematicId: String,
        @JsonProperty("relationshipId") val relationshipId: String,
        @JsonProperty("address1Customer") val address1Customer: String = "",
        @JsonProperty("address2Customer") val address2Customer: String = "",
        @JsonProperty("address3Customer") val address3Customer: String = "",
        @JsonProperty("address4Customer") val address4Customer: String = "",
        @JsonProperty("addressId") val addressId: String,
        @JsonProperty("commercialBrand") val commercialBrand: String,
        @JsonProperty("parperless") val paperless: Boolean,
        @JsonProperty("entitledaddress1Customer") val entitledaddress1Customer: String = "",
        @JsonProperty("entitledaddress2Customer") val entitledaddress2Customer: String = "",
        @JsonProperty("relationshipType") val relationshipType: String,
    )

    /**
     * Amounts, rates and dates are strings, so this class does no numeric or date parsing. Several
     * fields are nullable but have no default: accountRateList, the automaticPayments and
     * automatic date and account fields, openingMode, openingReason, dueDate, dueDateNumber and
     * dueDateList. A Kotlin caller must therefore still pass them, possibly as null. Count fields
     * such as accountRateNumber, dueDateNumber, automaticPaymentsFrequencyNumber, openModeNumber
     * and openReasonNumber are stored separately from their lists, so the caller sets each one.
     * Nested characteristic and joint-holder objects default to empty instances, and
     * customerAcceptance defaults to true.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AccountSubscription(
        @JsonProperty("PFLRate") val PFLRate: String = "",
        @JsonProperty("accountAlaId") val accountAlaId: String = "",
        @JsonProperty("accountId") val accountId: String = "",
        @JsonProperty("accountOp1Id") val accountOp1Id: String = "",
        @JsonProperty("productId") val productId: String,
        @JsonProperty("accountRate") val accountRate: String,
        @JsonProperty("accountRateNumber") val accountRateNumber: Int,
        @JsonProperty("accountRateList") val accountRateList: List<AccountRate>?,
        @JsonProperty("initialDepositAmount") val initialDepositAmount: String,
        @JsonProperty("capAmount") val capAmount: String = "",
        @JsonProperty("debitedAccountInitialDeposit") val debitedAccountInitialDeposit: String,
        @JsonProperty("alimAutoFlag") val alimAutoFlag: Boolean,
        @JsonProperty("automaticPaymentsAmount") val automaticPaymentsAmount: String?,
        @JsonProperty("automaticNextPaymentDate") val automaticNextPaymentDate: String?,
        @JsonProperty("automaticDebitedAccount") val automaticDebitedAccount: String?,
        @JsonProperty("automaticPaymentsFrequency") val automaticPaymentsFrequency: String?,
        @JsonProperty("taxOption") val taxOption: String,
        @JsonProperty("openingMode") val openingMode: String?,
        @JsonProperty("openingReason") val openingReason: String?,
        @JsonProperty("dueDate") val dueDate: String?,
        @JsonProperty("dueDateNumber") val dueDateNumber: Int?,
        @JsonProperty("dueDateList") val dueDateList: List<DueDate>?,
        @JsonProperty("actionCode") val actionCode: String = "",
        @JsonProperty("acturialAgency") val acturialAgency: String = "",
        @JsonProperty("acturialRateCEL") val acturialRateCEL: String = "",
        @JsonProperty("acturialRatePEL") val acturialRatePEL: String = "",
        @JsonProperty("address1Agency") val address1Agency: String = "",
        @JsonProperty("address2Agency") val address2Agency: String = "",
        @JsonProperty("address3Agency") val address3Agency: String = "",
        @JsonProperty("address4Agency") val address4Agency: String = "",
        @JsonProperty("addressAccountId") val addressAccountId: String = "",
        @JsonProperty("automaticDebitedAccounts") val automaticDebitedAccounts: List<String> = emptyList(),
        @JsonProperty("automaticPaymentsFrequencyList") val automaticPaymentsFrequencyList: List<String> = emptyList(),
        @JsonProperty("automaticPaymentsFrequencyNumber") val automaticPaymentsFrequencyNumber: Int = 0,
        @JsonProperty("caracteristiquesCEL") val caracteristiquesCEL: CELCharacteristics = CELCharacteristics(),
        @JsonProperty("caracteristiquesHorsCEL") val caracteristiquesHorsCEL: CELOutCharacteristics = CELOutCharacteristics(),
        @JsonProperty("caracteristiquesHorsPEL") val caracteristiquesHorsPEL: PELOutCharacteristics = PELOutCharacteristics(),
        @JsonProperty("caracteristiquesPEL") val caracteristiquesPEL: PELCharacteristics = PELCharacteristics(),
        @JsonProperty("cardAgreementFlag") val cardAgreementFlag: String = "",
        @JsonProperty("cardAgreementWeezbeeFlag") val cardAgreementWeezbeeFlag: String = "",
        @JsonProperty("customerAcceptance") val customerAcceptance: Boolean = true,
        @JsonProperty("debitedAccountNumber") val debitedAccountNumber: Int = 0,
        @JsonProperty("dgfipCallerId") val dgfipCallerId: String = "",
        @JsonProperty("dgfipLepCallerId") val dgfipLepCallerId: String = "",
        @JsonProperty("distributionSystem") val distributionSystem: String = "",
        @JsonProperty("dueDateVal") val dueDateVal: String = "",
        @JsonProperty("eligibilityLepFlag") val eligibilityLepFlag: String = "",
        @JsonProperty("entitledAddressAgency") val entitledAddressAgency: String = "",
        @JsonProperty("expirationLepDate") val expirationLepDate: String = "",
        @JsonProperty("faxAgency") val faxAgency: String = "",
        @JsonProperty("jointHolder") val jointHolder: JointHolder = JointHolder(),
        @JsonProperty("minimumWithdrawalAmount") val minimumWithdrawalAmount: String = "",
        @JsonProperty("multiDetentionFlag") val multiDetentionFlag: String = "",
        @JsonProperty("nameAgency") val nameAgency: String = "",
        @JsonProperty("negociatedRate") val negociatedRate: String = "",
        @JsonProperty("nifId") val nifId: String = "",
        @JsonProperty("nominalRateCEL") val nominalRateCEL: String = "",
        @JsonProperty("nominalRatePEL") val nominalRatePEL: String = "",
        @JsonProperty("openModeNumber") val openModeNumber: Int = 0,
        @JsonProperty("openModes") val openModes: List<String> = emptyList(),
        @JsonProperty("openReasonNumber") val openReasonNumber: Int = 0,
        @JsonProperty("openReasons") val openReasons: List<String> = emptyList(),
        @JsonProperty("primeRate") val primeRate: String = "",
        @JsonProperty("resultAmountTAB1") val resultAmountTAB1: String = "",
        @JsonProperty("resultAmountTAB2") val resultAmountTAB2: String = "",
        @JsonProperty("resultMonthlyTAB1") val resultMonthlyTAB1: String = "",
        @JsonProperty("resultMonthlyTAB2") val resultMonthlyTAB2: String = "",
        @JsonProperty("returnActionLib") val returnActionLib: String = "",
        @JsonProperty("ribAutomaticDebitedAccount") val ribAutomaticDebitedAccount: String = "",
        @JsonProperty("ribDebitedAccountInitialDeposit") val ribDebitedAccountInitialDeposit: String = "",
        @JsonProperty("telAgency") val telAgency: String = "",
        @JsonProperty("useDebitedAccountFlag") val useDebitedAccountFlag: String = "",
        @JsonProperty("withdrawalAmount") val withdrawalAmount: String = "",
        @JsonProperty("withdrawalAuthorizedFlag") val withdrawalAuthorizedFlag: String = "",
    ) {
        // One entry of accountRateList, holding a slide rate, minimum and maximum amounts and a
        // negotiated rate. All four are strings, so a reader comparing amounts against these
        // bounds must parse them first. Every field is required when the entry is built in Kotlin.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class AccountRate(
            @JsonProperty("accountSlideRate") val accountSlideRate: String,
            @JsonProperty("accountSlideAmountmin") val accountSlideAmountmin: String,
            @JsonProperty("accountSlideAmountmax") val accountSlideAmountmax: String,
            @JsonProperty("accountNegociatedRate") val accountNegociatedRate: String,
        )

        // One entry of dueDateList. dueDateValue is an Int, unlike the parent's string dueDate,
        // and libDueDate is the text paired with it. The parent's dueDateNumber is set
        // independently of how many entries this list holds.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class DueDate(
            @JsonProperty("dueDateValue") val dueDateValue: Int,
            @JsonProperty("libDueDate") val libDueDate: String
        )

        // Default value of caracteristiquesCEL: an empty CELList and a CELNumber of 0. The count
        // is not derived from the list, so a caller supplying three list entries also sets
        // CELNumber to 3 to keep the two consistent.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class CELCharacteristics(
            @JsonProperty("CELList") val CELList: List<String> = emptyList(),
            @JsonProperty("CELNumber") val CELNumber: Int = 0,
        )

        // Default value of caracteristiquesHorsCEL, with an empty list and a count of 0. As with
        // the CEL pair, the count and the list size are maintained separately by whoever builds
        // the instance.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class CELOutCharacteristics(
            @JsonProperty("characteristicsHorsCelList") val characteristicsHorsCelList: List<String> = emptyList(),
            @JsonProperty("characteristicsHorsCelNumber") val characteristicsHorsCelNumber: Int = 0,
        )

        // Default value of caracteristiquesHorsPEL, with an empty list and a count of 0. The count
        // is an independent field and does not follow the list when entries are added through
        // copy.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PELOutCharacteristics(
            @JsonProperty("characteristicsHorsPelList") val characteristicsHorsPelList: List<String> = emptyList(),
            @JsonProperty("characteristicsHorsPelNumber") val characteristicsHorsPelNumber: Int = 0,
        )

        // Default value of caracteristiquesPEL: an empty PELList and a PELNumber of 0. A copy that
        // replaces PELList with two entries leaves PELNumber at its old value unless it is passed
        // too.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PELCharacteristics(
            @JsonProperty("PELList") val PELList: List<String> = emptyList(),
            @JsonProperty("PELNumber") val PELNumber: Int = 0,
        )

        // Default value of jointHolder: no entries and jointHolderNumber 0, so an
        // AccountSubscription built without this argument carries an empty holder list rather than
        // null. The list and the number are set independently.
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class JointHolder(
            @JsonProperty("jointHolderList") val jointHolderList: List<String> = emptyList(),
            @JsonProperty("jointHolderNumber") val jointHolderNumber: Int = 0,
        )
    }
}
