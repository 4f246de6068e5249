/*
 * Holds transaction and beneficiary ids assigned after construction; each has-flag tells whether
 * reading that id will succeed instead of throwing.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.repository

class BeneficiaryValidationInfo {

    lateinit var transactionId: String

    lateinit var beneficiaryId: String

    val hasTransactionId: Boolean
        get() = this::transactionId.isInitialized

    val hasBeneficiaryId: Boolean
        get() = this::beneficiaryId.isInitialized
}
