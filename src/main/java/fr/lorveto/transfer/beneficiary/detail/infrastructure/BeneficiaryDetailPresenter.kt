/*
 * Actions the beneficiary detail screen requests: load the detail, check whether activation or
 * deletion is possible, activate, and delete.
 */
package fr.lorveto.transfer.beneficiary.detail.infrastructure

import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation

interface BeneficiaryDetailPresenter {

    fun checkActivation(beneficiaryId: String)

    fun deleteBeneficiary(beneficiaryId: String)

    fun checkDeletable(beneficiaryId: String)

    fun activate(activation: BeneficiaryActivation?)

    fun loadDetail(beneficiaryId: String)

}
