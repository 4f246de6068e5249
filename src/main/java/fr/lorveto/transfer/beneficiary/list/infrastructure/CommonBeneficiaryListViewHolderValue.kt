/*
 * Values for one beneficiary row; the presenter leaves both resource ids null for activated
 * beneficiaries.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure

data class CommonBeneficiaryListViewHolderValue(
    val id: String,
    val name: String,
    val number: String,
    val statusResId: Int?,
    val initials: String,
    val indicatorBackgroundResId: Int?
)
