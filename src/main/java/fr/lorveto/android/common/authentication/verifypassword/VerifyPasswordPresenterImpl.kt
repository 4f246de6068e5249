/*
 * Verifies a password through the interactor and reports to the view. A null transactionId uses
 * plain verification, and any other value uses the transaction variant with the template id. Both
 * paths go through runSafely, which sends the token and its signature to showResult or turns a
 * failure into an error display.
 */
package fr.lorveto.android.common.authentication.verifypassword

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class VerifyPasswordPresenterImpl(
    private val view: VerifyPasswordView,
    private val verifyPasswordInteractor: VerifyPasswordInteractor,
    private val errorPresenter: ErrorProvider
) : VerifyPasswordPresenter {
    override fun verify(input: VerifyPasswordInput) {
        if (input.transactionId == null) {
            runSafely { verifyPasswordInteractor.verifyPassword(input.password) }
        } else {
            verifyWithTemplate(
                input.password, input.transactionId, input.templateId
            )
        }
    }

    private fun verifyWithTemplate(password: String, transactionId: String, templateId: String) {
        runSafely { verifyPasswordInteractor.verifyPasswordForTransaction(password, transactionId, templateId) }
    }

    /**
     * Only BnpNetworkException and IllegalStateException become view errors; any other exception
     * reaches the caller of verify.
     */
    private fun runSafely(from: () -> VerifyPasswordResponse) = try {
        val verifyPasswordResponse = from()
        view.showResult(verifyPasswordResponse.tokenPassword, verifyPasswordResponse.tokenPasswordSignature)
    } catch (exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    } catch (exception: IllegalStateException) {
        view.showError(errorPresenter.toError(exception))
    }
}
