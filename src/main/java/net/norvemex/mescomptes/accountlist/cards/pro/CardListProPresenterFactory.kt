/*
 * Builds the pro card list presenter and wraps it in a ProCardController with the given executor.
 * The caller receives only the CardListView side.
 */
package net.norvemex.mescomptes.accountlist.cards.pro

import android.content.res.Resources
import fr.lorveto.android.common.card.CardListView
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class CardListProPresenterFactory {

    fun createCardListPresenter(executor: Executor, interactor: CardInteractor, cardListView: CardListView2, errorPresenter: ErrorProvider, cardPresenter: CardPresenter, featureFlipper: FeatureFlipper, resources: Resources): CardListView {
        val presenter = CardListProPresenter(interactor, cardListView, errorPresenter, cardPresenter, featureFlipper, resources)
        // The presenter is returned only inside the controller, which is given the executor that
        // the presenter itself never sees.
        return ProCardController(executor, presenter)
    }
}
