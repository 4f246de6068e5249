/*
 * These tests run OptionTravelInitInteractor with an OptionTravelCardsPresenter over a view that
 * logs each call as a string in shown, so the order and kind of screens can be compared directly.
 * The repository is either MockOptionTravelRepository, which yields two cards here, or an inline
 * one that always returns a fixed OptionTravelInitResponse. The selection object passed in is
 * where a tapped card ends up.
 */
package fr.lorveto.option_travel

import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardsPresenter
import fr.lorveto.option_travel.init.infrastructure.OptionTravelEligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelIneligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelView
import fr.lorveto.option_travel.init.interactor.OptionTravelInitInteractor
import fr.lorveto.option_travel.init.repository.MockOptionTravelRepository
import fr.lorveto.option_travel.init.repository.OptionTravelInitRepository
import fr.lorveto.option_travel.init.repository.OptionTravelInitResponse
import fr.lorveto.option_travel.init.repository.OptionTravelSelection
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OptionTravelInitInteractorTest {

    /**
     * This is one log per test, filled in call order by every interactor built in that test.
     */
    private val shown = mutableListOf<String>()
    private val resources = RuntimeEnvironment.getApplication().resources

    private val view = object : OptionTravelView {
        override fun showEligibleCards(viewModel: OptionTravelEligibleViewModel) {
            // Only the number of cards handed to the view is logged, for example cards:2.
            shown += "cards:" + viewModel.cards.size
        }
        override fun showIneligible(viewModel: OptionTravelIneligibleViewModel) { shown += "ineligible" }
        override fun close() { shown += "close" }
    }

    /**
     * A fresh OptionTravelSelection is the default, for tests that never read the selection back.
     */
    private fun interactor(repository: OptionTravelInitRepository, selection: OptionTravelSelection = OptionTravelSelection()) =
        OptionTravelInitInteractor(repository, selection, OptionTravelCardsPresenter(view, resources, AccountNumberFormatter(resources)))

    @Test
    fun cardsWithoutTheOptionAreShownAndSelectedOnTap() {
        val selection = OptionTravelSelection()
        val interactor = interactor(MockOptionTravelRepository(), selection)

        interactor.start()
        // Selecting a card sends the card list to the view again, hence the second cards:2 entry,
        // and stores the card with this number in the selection.
        interactor.selectCard("52180000000482323")

        assertEquals(listOf("cards:2", "cards:2"), shown)
        // The stored card is the one labelled VISA ORIGIN.
        assertEquals("VISA ORIGIN", selection.selectedCard?.productLabel)
    }

    @Test
    fun noCardAndErrorAnswers() {
        // This repository returns the same response whatever id is asked for, and invalidateCache
        // does nothing.
        fun answering(response: OptionTravelInitResponse) = object : OptionTravelInitRepository {
            override fun loadOptionTravel(ikacmon: String?) = response
            override fun invalidateCache(journeyId: String?) {}
        }
        // An empty answer shows the ineligible screen and an error closes the view; both land in
        // the shared log in this order.
        interactor(answering(OptionTravelInitResponse.OptionTravelEmpty)).start()
        interactor(answering(OptionTravelInitResponse.OptionTravelError)).start()

        assertEquals(listOf("ineligible", "close"), shown)
    }
}
