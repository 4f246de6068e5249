/*
 * Turns a FaqResult into view calls. On success, the FAQ list is mapped through FaqMapper and
 * shown. On failure, the carried exception is converted by the ErrorProvider and shown as an
 * error.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.scan.FaqPresenter
import fr.lorveto.core.interactors.checkscan.scan.FaqResult

class ScanBoxResultPresenter(
    private val view: ScanBoxView,
    private val errorPresenter: ErrorProvider
): FaqPresenter {

    override fun present(response: FaqResult) {
        when (response) {
            is FaqResult.Success -> view.showFaqs(FaqMapper.toFaqItems(response.faqList))
            is FaqResult.Failure -> view.showError(errorPresenter.toError(response.exception))
        }
    }

}
