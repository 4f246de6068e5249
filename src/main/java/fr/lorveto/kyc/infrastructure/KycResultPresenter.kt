package fr.lorveto.kyc.infrastructure

import fr.lorveto.kyc.interactor.KycCollectResult
import fr.lorveto.shared.error.ErrorPresenter

/**
 * Present the result of resolving KYC collect id handled from the data repository to the UI.
 */
class KycResultPresenter(
    private val view: KycView,
    private val errorPresenter: ErrorPresenter
) {

    /**
     * Exhaustive over the sealed result, so every outcome reaches the view exactly once.
     */
    fun present(response: KycCollectResult) = when (response) {
        is KycCollectResult.Success -> view.showCollectId(response.idCollect)
        is KycCollectResult.Failure -> view.showError(
            errorPresenter.toDisplayModel(response.exception)
        )
    }

}
