/*
 * Passes each load request straight to the interactor's showBeneficiaryClause, adding no logic;
 * the providers module pairs it with an executor.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

import fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClauseInteractor

class BeneficiaryClauseControllerImpl(private val interactor: BeneficiaryClauseInteractor)
    : BeneficiaryClauseController {

    override fun loadClause(id: String) {
        interactor.showBeneficiaryClause(id)
    }
}
