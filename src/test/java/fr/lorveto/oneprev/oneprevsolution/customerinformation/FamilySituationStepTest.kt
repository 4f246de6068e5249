/*
 * Drives OnePrevFamilySituationViewModel, with an ApplicantInfoEditor over a shared holder,
 * through civil status, regime, spouse and child edits, reading the Ready state's display model
 * after each. The holder offers three civil statuses, one matrimonial regime and one child already
 * listed. fields packs the spouse birth date, married name and regime visibility flags with the
 * continue flag into one list. A single assertion can then cover both which spouse fields are
 * asked for and whether the step may continue.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation

import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ApplicantInfoEditor
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModelMapper
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.FamilyParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import fr.lorveto.shared.android.formatter.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

/** Provident insurance questionnaire: the family situation step, the spouse's fields its civil status asks for, and the children listed. */
class FamilySituationStepTest {

    private val single = ValueParam("1", "Célibataire", 1)
    private val married = ValueParam("2", "Marié(e)", 2)
    private val widowed = ValueParam("6", "Veuf(ve)", 3)
    private val community = ValueParam("C", "Communauté", 1)
    /**
     * The existing child, with its birth date already as text, is expected back unchanged in the
     * display model's children list.
     */
    private val child = OnePrevSolution.ChildFamily("c1", "Léo", "Durand", "01/02/2012", "FILS")
    private val holder = InitPrevoyanceHolder().apply {
        onePrevSolution = OnePrevSolution(
            OnePrevSolution.PersonalSituation("Marie", "Durand", null, null, null, null),
            OnePrevSolution.FamilySituation(listOf(single, married, widowed), listOf(community), null, null, null, null, mutableListOf(child), null, emptyList()),
            OnePrevSolution.ProfessionalSituation(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
            OnePrevSolution.Params(emptyList()), null, OnePrevSolution.Income(null, null), null, null
        )
    }
    /**
     * DateFormatter turns the spouse's LocalDate into the day/month/year text checked in the first
     * test.
     */
    private val viewModel = OnePrevFamilySituationViewModel(OnePrevChildDisplayModelMapper(DateFormatter()), ApplicantInfoEditor(holder))
    /**
     * The cast throws ClassCastException if the state is not Ready, so every read also checks that
     * the step is ready.
     */
    private fun shown() = ((viewModel.state.value as OnePrevFamilySituationViewState.Ready).data.familySituationDisplayModel)
    private fun OnePrevFamilySituationDisplayModel.fields() = listOf(isBirthDateSpouseVisible, isMarriedNameVisible, isMatrimonialRegimeVisible, isContinueButtonEnabled)

    @Test
    fun `a married customer gives the spouse's birth date and the married name before going on`() {
        viewModel.onParamSelected(FamilyParamKey.CIVIL_STATUS, married)
        // Married: the spouse birth date, married name and regime are all asked for, and continue
        // stays off until they are given.
        assertEquals(listOf(true, true, true, false), shown().fields())
        viewModel.onParamSelected(FamilyParamKey.MATRIMONIAL_REGIME, community)
        viewModel.onSpouseBirthDateChanged(LocalDate.of(1980, 6, 15))
        viewModel.onMarriedNameChanged("Martin")

        assertEquals(listOf("Marié(e)", "Communauté", "15/06/1980", "Martin"), shown().run { listOf(civilStatus, matrimonialRegime, birthDateSpouse, marriedName) })
        // With the regime, the spouse birth date and the married name set, the continue button
        // turns on.
        assertEquals(listOf(true, true, true, true), shown().fields())
    }

    @Test
    fun `a widowed customer gives only the spouse's birth date, a single one nothing, and a removed child leaves the list`() {
        viewModel.onParamSelected(FamilyParamKey.CIVIL_STATUS, widowed)
        viewModel.onSpouseBirthDateChanged(LocalDate.of(1975, 1, 2))
        // Widowed asks only for the spouse birth date; once it is given the step may continue.
        assertEquals(listOf(true, false, false, true), shown().fields())
        viewModel.onParamSelected(FamilyParamKey.CIVIL_STATUS, single)
        // Single asks for no spouse field, and the step stays continuable.
        assertEquals(listOf(false, false, false, true), shown().fields())
        assertEquals(listOf(OnePrevChildDisplayModel("c1", "Léo", "Durand", "01/02/2012", "FILS")), shown().children)

        // single() throws unless exactly one child is shown, so the removal also checks the list
        // held one child before.
        viewModel.onChildRemoved(shown().children!!.single())

        // The removal is expected to reach the display model, leaving an empty list rather than
        // null.
        assertEquals(emptyList<OnePrevChildDisplayModel>(), shown().children)
    }
}
