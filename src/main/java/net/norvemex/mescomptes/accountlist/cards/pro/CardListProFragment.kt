/*
 * Pro variant of the card list screen, whose loading, retrying and owner messages all go through
 * one presenter. In onCreate it fills its fields from a Dagger component built on the app-wide
 * component before the base class runs. On each refresh it puts itself into a shared value holder
 * as the list view before starting the load. In onStop it sets that holder back to null.
 */
package net.norvemex.mescomptes.accountlist.cards.pro

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.card.CardListView
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.batch.BatchScreen
import net.norvemex.mescomptes.accountlist.cards.CardListFragment2
import net.norvemex.mescomptes.main.AppComponentHolder

class CardListProFragment : CardListFragment2() {

    /**
     * Holds the view that card results are handed to: this fragment from a refresh until onStop,
     * then null.
     */
    lateinit var decorator: ValueHolder<CardListView2>

    lateinit var cardListPresenter: CardListView

    override val helpUrl = "https://business.example/fr/notre-offre-pro/comptes-cartes-et-services/cartes-et-autres-moyens-de-paiement"

    override fun refreshCards() {
        // Set before load() is called, so whatever the load produces already has this fragment as
        // its target.
        decorator.setValue(this)
        cardListPresenter.load()
        analytics.newContent("Comptes et cartes").withScreen("Cartes/cartes pro").send()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that decorator and cardListPresenter are set
        // before any base-class code can reach refreshCards or retryLoad.
        DaggerProCardsComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .build()
            .injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        setupCardList()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        batchWrapper.trackScreen(BatchScreen.CARD_LIST)
    }

    override fun onOwnerSelected(user: String) {
        cardListPresenter.showMessage(user)
    }

    override fun retryLoad() {
        cardListPresenter.load()
    }

    companion object {

        /**
         * Arguments are an empty Bundle; the fragment needs no parameters.
         */
        @JvmStatic fun newInstance(): CardListFragment2 {
            val bundle = Bundle()
            val fragment = CardListProFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
