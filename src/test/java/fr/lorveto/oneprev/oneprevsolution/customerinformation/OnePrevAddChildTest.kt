/*
 * Drives OnePrevChildViewModel with a ChildInformationEditor over a holder whose family situation
 * has no children and one relative link. fill resets the form with refreshState, then enters the
 * names, link and birth date and reads the AddChildReady display model. The child is written into
 * the holder only when onRelativeLinkSelected is called. Robolectric supplies the Android
 * resources from which the view model takes its title and age error texts.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation

import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ChildInformationEditor
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnPrevChildViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModelMapper
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildViewState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import fr.lorveto.shared.android.formatter.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Provident insurance questionnaire: adding a child of 25 at most to the family situation. */
@RunWith(RobolectricTestRunner::class)
class OnePrevAddChildTest {

    /**
     * The only relative link the holder offers, expected back as relativeLinksItems.
     */
    private val son = ValueParam("FILS", "Fils", 1)
    private val holder = InitPrevoyanceHolder().apply {
        onePrevSolution = OnePrevSolution(
            OnePrevSolution.PersonalSituation("Marie", "Durand", null, null, null, null),
            OnePrevSolution.FamilySituation(emptyList(), emptyList(), null, null, null, null, mutableListOf(), null, listOf(son)),
            OnePrevSolution.ProfessionalSituation(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
            OnePrevSolution.Params(emptyList()), null, OnePrevSolution.Income(null, null), null, null
        )
    }
    private val mapper = OnePrevChildDisplayModelMapper(DateFormatter())
    /**
     * The same mapper instance serves the view model and the editor, so both format dates alike.
     */
    private val viewModel = OnePrevChildViewModel(mapper, ChildInformationEditor(holder, mapper), RuntimeEnvironment.getApplication().resources)
    /**
     * The cast throws ClassCastException if the state is not AddChildReady.
     */
    private fun shown() = (viewModel.state.value as OnePrevChildViewState.AddChildReady).data

    private fun fill(birthDate: LocalDate): OnPrevChildViewStateDisplayModel {
        // refreshState runs first so each fill starts from a fresh form before the field callbacks
        // update it.
        viewModel.refreshState()
        viewModel.onFirstNameChanged("Léo")
        viewModel.onLastNameChanged("Durand")
        viewModel.onRelativeLinkChanged("FILS")
        viewModel.onBirthDateChanged(birthDate)
        return shown()
    }

    @Test
    fun `a complete child of 25 at most may be added, and choosing the link adds it`() {
        val birth = LocalDate.now().minusYears(12)
        val filled = fill(birth)

        // errorMessage carries the add-child title text from the resources.
        assertEquals("Ajouter un enfant", viewModel.errorMessage.value)
        // A child of 12 is new, may continue, and has no error.
        assertEquals(listOf(true, true, null), listOf(filled.isNewChild, filled.isContinueButtonEnabled, filled.onePrevChildDisplayModel.errorMessage))
        assertEquals(listOf(son), filled.relativeLinksItems)

        // Selecting the link is the step that adds the child to the holder.
        viewModel.onRelativeLinkSelected("FILS")

        val added = holder.onePrevSolution.familySituation.familyChildren.single()
        // The stored birth date is the formatSmallDate text of the entered date.
        assertEquals(listOf("Léo", "Durand", DateFormatter().formatSmallDate(birth), "FILS"), listOf(added.firstName, added.lastName, added.birthDate, added.relativeLink))
    }

    @Test
    fun `an older child is refused with the age error`() {
        // At 27 the child is over 25: continue is disabled and the age error is set.
        val filled = fill(LocalDate.now().minusYears(27))

        assertEquals(false, filled.isContinueButtonEnabled)
        assertEquals("L'enfant doit avoir 25 ans au plus", filled.onePrevChildDisplayModel.errorMessage)
    }

    @Test
    fun `a child whose 26th birthday is later this month may still be added`() {
        // One day short of the 26th birthday, the child is still 25 in whole years, so continue
        // stays enabled with no error.
        val filled = fill(LocalDate.now().minusYears(26).plusDays(1))

        assertEquals(listOf(true, null), listOf(filled.isContinueButtonEnabled, filled.onePrevChildDisplayModel.errorMessage))
    }
}
