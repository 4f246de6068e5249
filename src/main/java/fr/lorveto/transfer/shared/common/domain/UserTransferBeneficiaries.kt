/*
 * Groups a user's mutable beneficiary list with profile facts such as KeyPass enrolment, phone,
 * address and permission to transfer internationally.
 */
package fr.lorveto.transfer.shared.common.domain

data class UserTransferBeneficiaries(
    val isKeyPassEnrolled: Boolean,
    val hasPhoneNumber: Boolean,
    val hasAddress: Boolean,
    val address: String,
    val deviceName: String?,
    val firstname: String,
    val canTransferInter: Boolean,
    val beneficiaries: MutableList<TransferBeneficiary>
)
