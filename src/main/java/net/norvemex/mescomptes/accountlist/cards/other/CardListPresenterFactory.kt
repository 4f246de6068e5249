/*
 * Assembles the card list controller: a DefaultCardListPresenter built from the interactor, view,
 * error provider, card presenter, feature flipper and resources, wrapped in an OtherCardController
 * together with the executor. The result is typed as CardListView, the same type
 * OtherCardListFragment injects as cardListPresenter and calls load and showMessage on.
 */
package net.norvemex.mescomptes.accountlist.cards.other

import android.content.res.Resources
import fr.lorveto.android.common.card.CardListView
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.android.common.card.DefaultCardListPresenter
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class CardListPresenterFactory {
    fun createCardListPresenter(executor: Executor,
                                interactor: CardInteractor,
                                cardListView: CardListView2,
                                errorPresenter: ErrorProvider,
                                cardPresenter: CardPresenter,
                                featureFlipper: FeatureFlipper,
                                resources: Resources): CardListView {
        return OtherCardController(executor, DefaultCardListPresenter(interactor, cardListView, errorPresenter, cardPresenter, featureFlipper, resources))
    }
}
