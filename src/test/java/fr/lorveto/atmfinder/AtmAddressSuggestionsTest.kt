/*
 * Checks the ATM finder's search field: NearbyAgenciesActionsImpl passes typed text to the
 * journey's finder, which queries a fake AddressRepository. That repository returns a fixed list
 * of addresses, each with a list of kind codes, and records every search. The journey records each
 * view call by name with its arguments, so the tests can read the suggestion rows and the screen's
 * last state.
 */
package fr.lorveto.atmfinder

import fr.lorveto.atmfinder.agencies.interactor.AddressRepository
import fr.lorveto.atmfinder.agencies.view.AutoCompleteDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActionsImpl
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ATM finder's search field: typed text asks the address source and the field lists its suggestions. */
@RunWith(RobolectricTestRunner::class)
class AtmAddressSuggestionsTest {

    private val searched = mutableListOf<String>()

    /**
     * Each address comes with kind codes; the expected rows below tie 70 to the station icon and
     * 89 to the address icon.
     */
    private fun journey(found: List<Pair<String, List<Int>>>) = AtmFinderJourney(object : AddressRepository {
        override fun start() = Unit
        override fun searchAddresses(search: String) = found.also { searched += search }
    })

    @Test
    fun `typed text lists the addresses found, each with its kind's icon, and the same text is not asked twice`() {
        val journey = journey(listOf("Gare de Lyon, Paris" to listOf(70), "Rue de Lyon, Paris" to listOf(89)))
        val field = NearbyAgenciesActionsImpl(journey.finder)

        field.onSearchChanged("Lyon")
        // The same text again triggers no second search, and a blank text triggers none either.
        field.onSearchChanged("Lyon")
        field.onSearchChanged("  ")

        assertEquals(listOf("Lyon"), searched)
        // calls gives one argument list per showAutoCompleteItems call: here a single call with
        // the two rows.
        assertEquals(listOf(listOf<Any?>(listOf(
            AutoCompleteDisplayModel("Gare de Lyon, Paris", R.drawable.ic_atm_finder_suggestion_station),
            AutoCompleteDisplayModel("Rue de Lyon, Paris", R.drawable.ic_atm_finder_suggestion_address)))),
            journey.calls("showAutoCompleteItems"))
        // a cleared field asks nothing and puts the screen back to its loading state
        assertEquals("showLoading", journey.shown.last().first)
    }

    @Test
    fun `no address found gives one row saying so`() {
        val journey = journey(emptyList())

        NearbyAgenciesActionsImpl(journey.finder).onSearchChanged("Xyz")

        val none = RuntimeEnvironment.getApplication().getString(R.string.no_suggestion_found)
        // An empty result still shows one row, holding the "no suggestion" text and icon 0.
        assertEquals(listOf<Any?>(listOf(AutoCompleteDisplayModel(none, 0))), journey.calls("showAutoCompleteItems").single())
    }
}
