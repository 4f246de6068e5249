/*
 * Output presenter that, when told about loading, shows the restricted message for segments that
 * are not pro and then always shows the content. Network errors reach the view through
 * ErrorProvider.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.presenters.demat.documentsandstatements.DocumentsAndStatementsOutputPresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class DocumentsAndStatementsSessionPresenter(
        private val sessionRepository: SessionStore,
        private val view: DocumentsAndStatementsSessionView,
        private val errorPresenter: ErrorProvider
) : DocumentsAndStatementsOutputPresenter {

    override fun setLoading(loading: Boolean) {
        // When the session store throws, the segment defaults to PART instead of aborting, so
        // showContent is still reached.
        val segment: ProfileType = try {
            sessionRepository.getSegment()
        } catch (ignored: SessionStore.SessionException) {
            ProfileType.PART
        }

        if (!segment.isPro) {
            this.view.showRestrictedMessage()
        }
        this.view.showContent()
    }

    override fun showError(e: BnpNetworkException) {
        view.showError(errorPresenter.toError(e))
    }
}
