/*
 * Shows the session profile segment through the view when one can be read, and restores the header
 * on cancel.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView

class SessionUserInteractor(private val presenter: SosCardView,
                            private val sessionRepository: SessionStore) {
    fun forwardSessionUser() {
        readSessionUser()?.let {
            presenter.showInfo(it)
        }
    }

    /**
     * A SessionException gives null, so forwardSessionUser then shows nothing.
     */
    private fun readSessionUser() =
        try {
            sessionRepository.profile.segment
        } catch (e: SessionStore.SessionException) {
            null
        }

    fun cancel() {
        presenter.showHeader()
    }
}
