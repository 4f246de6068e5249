/*
 * Validates the session's sca id, either once with a given credential or by polling with an empty
 * one, and routes each repository outcome to the presenter. Success, Unauthorized and Error are
 * handled here on both paths. Any other outcome goes to a subclass hook: handleResponse for
 * validate and handleErrorResponse for poll. A success stores its access token in the shared
 * session before the loading screen is shown.
 */
package fr.lorveto.app2app.aisp.validation.interactor

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository
import fr.lorveto.app2app.aisp.validation.repository.ValidateResponse

abstract class ValidationInteractor constructor(
        private val repository: ScaValidateRepository,
        private val inMemory: AispSession,
        private val delayManager: DelayManager,
        protected val presenter: ValidationPresenter) {

    fun validate(credential: String) {
        val response = repository.validate(inMemory.scaId, credential)
        when {
            response is ValidateResponse.Success -> handleSuccess(response)
            response is ValidateResponse.Unauthorized -> presenter.showTimeout()
            response is ValidateResponse.Error -> presenter.showInvalidCredential()
            else -> handleResponse(response)
        }
    }

    protected abstract fun handleResponse(response: ValidateResponse)

    /**
     * A success without a token is treated as an error and leaves the session token unchanged.
     */
    private fun handleSuccess(scaValidateResponse: ValidateResponse.Success) {
        val accessToken = scaValidateResponse.scaValidateEntity.accessToken
        if(accessToken!=null) {
            inMemory.token = accessToken
            presenter.showLoading()
        } else {
            presenter.showError()
        }
    }

    /**
     * Blocks the calling thread, waiting 5000 ms before each request, for at most 60 requests
     * (about 300 s). Only Expired keeps the loop going: two Expired replies followed by a Success
     * call handleSuccess after about 15 s. If all 60 replies are Expired, the timeout screen is
     * shown.
     */
    fun poll() {
        val interval: Long = 5000
        val maxCount = 60
        var count = 0
        var isExpired = false
        do {
            count++
            delayManager.delay(interval)
            val response = repository.validate(inMemory.scaId, "")
            isExpired = response is ValidateResponse.Expired
            if(!isExpired) {
                when {
                    response is ValidateResponse.Success -> handleSuccess(response)
                    response is ValidateResponse.Unauthorized -> presenter.showTimeout()
                    response is ValidateResponse.Error -> presenter.showInvalidCredential()
                    else -> handleErrorResponse(response)
                }
                break
            }
        } while (isExpired && count < maxCount)

        if(isExpired) {
            presenter.showTimeout()
        }
    }

    protected abstract fun handleErrorResponse(response: ValidateResponse)

    fun notifyFailure() {
        presenter.showError()
    }
}
