/*
 * Loads the cards of one account and shows them in a CardListView2 when the CARDS feature flag is
 * on. Cards come from the interactor and are turned into display models by cardPresenter. Failures
 * are turned into view errors by errorPresenter.
 */
package net.norvemex.mescomptes.account.card

import fr.lorveto.android.common.account.card.CardMessageListener
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.repository.RepositoryThrowable
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class AccountCardPresenter constructor(
        private val view: CardListView2,
        private val interactor: CardInteractor,
        private val cardPresenter: CardPresenter,
        private val errorPresenter: ErrorProvider,
        private val featureFlipper: FeatureFlipper
) : CardMessageListener {
    override fun showMessage(accountId: String) {
        // With the flag off, the view gets an authentication error and hideProgress is never
        // called.
        if (featureFlipper.isEnabled(FeatureFlag.CARDS)) {
            try {
                val cards = interactor.findCardsByAccountId(accountId)
                view.showCardItems(cardPresenter.buildDisplayModels(cards))
            } catch (throwable: RepositoryThrowable) {
                view.showEmptyState()
            } catch (throwable: Throwable) {
                view.onError(errorPresenter.toError(throwable))
            } finally {
                // Runs after a success, an empty state or an error alike.
                view.hideProgress()
            }
        } else {
            view.onError(errorPresenter.authenticationError())
        }
    }

}
