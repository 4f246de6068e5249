/*
 * Checks the ATM finder's filter panel: AtmFilterUpdater sends the chosen AgencyFilter through the
 * journey's finder. The journey records each filter parameter asked in `asked` and each view call
 * by name with its arguments. Its answer lambda either delegates to StubAtmDataSource or returns a
 * refusal, so one test can see the points shown and the active-filter count. The other sees the
 * error and the restored filters after a refused search.
 */
package fr.lorveto.atmfinder

import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse
import fr.lorveto.atmfinder.agencies.infrastructure.StubAtmDataSource
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.interactor.AtmFilterUpdater
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ATM finder's filter panel: validated filters search the bank's points again and the map shows them. */
@RunWith(RobolectricTestRunner::class)
class AtmFilterSearchTest {

    /**
     * The first and last flags are on, which the search sends as "ouvert_maintenant,gab".
     */
    private val openWithAtm = AgencyFilter(true, false, false, false, false, false, false, false, false, false, false, true)

    @Test
    fun `validated filters show the matching points and the number of active filters`() {
        val journey = AtmFinderJourney(answer = { StubAtmDataSource().execute(it) })

        AtmFilterUpdater(journey.finder).updateFilters(openWithAtm)

        assertEquals(listOf("ouvert_maintenant,gab"), journey.asked)
        @Suppress("UNCHECKED_CAST")
        val points = journey.calls("showNearbyAgencies").single()[0] as List<AgencyDisplayModel>
        // The stub answers with four points, the first of which is checked field by field.
        assertEquals(4, points.size)
        assertEquals(listOf("00827", "PARIS VILLETTE", 48.8902197, 2.3756023), points[0].run { listOf(code, name, latitude, longitude) })
        // The message carries the number of active filters: two here.
        assertEquals(listOf(listOf<Any?>(2)), journey.calls("showMessage"))

        // Professional advice and foreign currency on order are asked under the service's own keys.
        AtmFilterUpdater(journey.finder).updateFilters(AgencyFilter(false, false, false, false, false, true, true, false, false, false, false, false))
        assertEquals("conseil_professionnel,change_sur_commande", journey.asked.last())
    }

    @Test
    fun `a refused search says nothing was found and puts back the filters that last worked`() {
        var refuse = false
        // When refusing, the answer carries a return code and no points instead of the stub's
        // data.
        val journey = AtmFinderJourney(answer = { if (refuse) JsonAtmPointOfInterestResponse("12", emptyList()) else StubAtmDataSource().execute(it) })
        val updater = AtmFilterUpdater(journey.finder)
        updater.updateFilters(openWithAtm)
        // Cleared so that the assertions below see only the calls made by the refused search.
        journey.shown.clear()

        refuse = true
        updater.updateFilters(openWithAtm.copy(isHandicap = true))

        val nothingFound = RuntimeEnvironment.getApplication().getString(R.string.atm_nothing_found_filter)
        // A refusal shows the error first and then puts filters back.
        assertEquals(listOf("showError", "showFilters"), journey.shown.map { it.first })
        assertEquals(nothingFound, (journey.calls("showError").single()[0] as ErrorDisplayModel).message)
        // The filters put back are the last ones that worked, without the handicap flag the
        // refused search added.
        assertEquals(listOf<Any?>(openWithAtm), journey.calls("showFilters").single())
    }
}
