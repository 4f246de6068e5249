/*
 * Decides what the screen does next. It collects the enterprise list, sends it to the
 * initialisation repository and routes the returned result to the presenter. requestInitialisation
 * returns its result directly, so these steps run in that order on the caller's thread.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.interactor

import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.domain.BfmInitialisationResult
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationRepository
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewPresenter

class BfmBeforeWebviewInteractor(
    private val moralIdKpiForBfmInteractorDelegate: BfmEnterprisesInteractor,
    private val bfmInitialisationRepository: BfmInitialisationRepository,
    private val presenter: BfmBeforeWebviewPresenter
) {

    fun dispatchInitialisationStatus() {
        val enterprises = moralIdKpiForBfmInteractorDelegate.getEnterprises()
        val result = bfmInitialisationRepository.requestInitialisation(enterprises)
        // Each result leads to exactly one presenter call. An empty enterprise list is still sent
        // to the repository, and the result decides the outcome.
        when (result) {
            BfmInitialisationResult.Success -> presenter.openBfmWebview()
            BfmInitialisationResult.Unauthorized -> presenter.showAlreadyEnrolledError()
            BfmInitialisationResult.Failure -> presenter.dismiss()
        }
    }

}
