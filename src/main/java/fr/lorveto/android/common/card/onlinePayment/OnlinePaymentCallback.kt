/*
 * Turns online-payment results into calls on OnlinePaymentView. Status and activation updates set
 * progress visibility, and a status update also picks a message and a title. Network errors are
 * converted by CardErrorMapper into an error display model. Both string resources are chosen each
 * time they are needed: the message from the card's virtual flag, the title from the session's
 * current segment.
 */
package fr.lorveto.android.common.card.onlinePayment

import fr.lorveto.android.common.R
import fr.lorveto.android.common.card.CardErrorMapper
import fr.lorveto.core.interactors.card.CardOnlinePaymentPresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class OnlinePaymentCallback(private val view: OnlinePaymentView,
                            private val errorPresenter: CardErrorMapper,
                            private val sessionRepository: SessionStore) : CardOnlinePaymentPresenter {
    override fun displayOnlinePaymentStatus(isActivated: Boolean, isVirtual: Boolean) {
        // The activation flag is passed straight through as the progress visibility, so an
        // activated status shows progress and a deactivated one hides it.
        view.showMessage(getMessageRes(isVirtual), titleRes)
        view.setProgressVisible(isActivated)
    }

    override fun onActivationUpdated(activated: Boolean) {
        view.setProgressVisible(activated)
    }

    override fun onError(e: BnpNetworkException) {
        view.showError(errorPresenter.toDisplayModel(e))
    }

    /**
     * Read again on each access, so a segment change in the session shows up on the next status
     * display. PRO gets the pro command title, and every other segment, null included, falls to
     * the manage subtitle.
     */
    private val titleRes: Int
        get() = if (sessionRepository.segment === ProfileType.PRO) {
            R.string.bnp_home_carte_ecommerce_internet_set_title_command_pro
        } else {
            R.string.bnp_carte_ecommerce_internet_manage_subtitle
        }

    private fun getMessageRes(isCardVirtual: Boolean): Int {
        return if (isCardVirtual) {
            R.string.bnp_carte_ecommerce_internet_virtual
        } else {
            R.string.bnp_carte_ecommerce_internet_physique
        }
    }

}
