/*
 * Receiver for BeneficiaryClauseInteractor's outcome: the clause text, or the network failure.
 */
package fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause

import fr.lorveto.shared.network.exception.BnpNetworkException

interface BeneficiaryClausePresenter {

    fun showError(exception: BnpNetworkException)
    fun showClause(clause: String)
}
