/*
 * Adapts the interactor-side presenter contract to the screen: clause text goes to the view
 * unchanged, while a network exception is first turned into an ErrorDisplayModel by the error
 * provider.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException

class BeneficiaryClausePresenter(
    private val view: BeneficiaryClauseView,
    private val errorPresenter: ErrorProvider
) : fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClausePresenter {

    override fun showError(e: BnpNetworkException) {
        view.showError(errorPresenter.toError(e))
    }

    override fun showClause(clause: String) {
        view.showClause(clause)
    }
}
