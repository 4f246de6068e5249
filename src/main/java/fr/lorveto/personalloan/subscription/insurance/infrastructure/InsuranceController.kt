/*
 * Maps user actions on the insurance screen onto InsuranceInteractor calls, turning the selected
 * code string into an InsuranceCode first.
 */
package fr.lorveto.personalloan.subscription.insurance.infrastructure

import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.interactor.InsuranceInteractor

@Suppress("MemberVisibilityCanBePrivate")
open class InsuranceController(private val interactor: InsuranceInteractor) {

    fun selectInsurance(codeAssurance: String) {
        // valueOf is case-sensitive and throws IllegalArgumentException for unknown names; for
        // example, "dim" or "XYZ" selects null rather than crashing.
        try {
            interactor.selectInsurance(InsuranceCode.valueOf(codeAssurance))
        } catch (e: IllegalArgumentException) {
            interactor.selectInsurance(null)
        }
    }

    fun reset() {
        interactor.reset()
    }

    fun filter(projectId: String?) {
        interactor.loadProject(projectId)
    }

    fun refresh() {
        interactor.loadRecap()
    }
}
