/*
 * Domain beneficiary built by BeneficiaryMapper. canalActivation is its only mutable property, so
 * changing it after mapping also changes the data class's equality and hashCode.
 */
package fr.lorveto.transfer.shared.common.domain

import fr.lorveto.shared.entity.currencies.Currency

data class TransferBeneficiary(
    val name: String,
    val id: String,
    val iban: String,
    val bic: String?,
    val status: BeneficiaryStatus,
    val type: TransferType,
    val feeType: FeeType,
    val currency: Currency,
    val beneficiaryAddress: String?,
    val bankName: String?,
    val bankAddress: String?,
    var canalActivation: ActivationChannel
) {
    companion object {
        val countryCodes = listOf("CN", "AU", "IN")
    }
}
