/*
 * Forwards interactor results to the CardBlockerView and turns each lock update into a tracking
 * event keyed by the new state.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import android.content.res.Resources
import fr.lorveto.card.domain.CardType

class CardBlockerPresenterImpl(
    private val view: CardBlockerView,
    private val resources: Resources
) : CardBlockerPresenter {
    override fun showLockStateError() {
        view.showLockStateError()
    }

    /**
     * Only the activated flag reaches the view.
     */
    override fun showCardLockState(activated: Boolean, cardType: CardType) {
        view.showLockState(activated)
    }

    override fun showLockUpdateError() {
        view.showLockUpdateError()
    }

    override fun trackLockUpdate(activated: Boolean) {
        // Sends a one-entry map: activated true gives bloquercarte.active mapped to "1", and false
        // gives bloquercarte.desactive mapped to "1".
        view.trackEvent(
            mapOf(
                (if (activated) KEY_ACTIVATE else KEY_DISABLE) to "1")
        )
    }

    companion object {
        private const val KEY_ACTIVATE = "bloquercarte.active"
        private const val KEY_DISABLE = "bloquercarte.desactive"
    }
}
