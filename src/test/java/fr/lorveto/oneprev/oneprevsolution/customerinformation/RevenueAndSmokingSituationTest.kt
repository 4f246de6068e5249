/*
 * These tests check RevenueSituationViewModel and SmokingSituationViewModel, each against a
 * freshly built InitPrevoyanceHolder. In that holder the professional situation carries only a
 * situation code and, optionally, a profession code. Amounts go in as text through
 * onAnnualRevenueChanged and onAnnualBonusChanged. Results are read both from the Ready display
 * model and from the holder's Income, which the view model writes. The smoking case calls
 * initializeState before answering, then compares whole Ready states.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation

import fr.lorveto.oneprev.oneprevsolution.StringResourceIds
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ProfessionalSituationChecker
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.SmokerStatus
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationUiState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationViewModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import org.junit.Assert.assertEquals
import org.junit.Test

/** Provident insurance questionnaire: the applicant's income (with the public-sector bonus) and smoker answer. */
class RevenueAndSmokingSituationTest {

    /**
     * Every choice list is empty. Only the situation code and the optional profession code are
     * set, and ProfessionalSituationChecker decides from those two what the revenue step needs.
     */
    private fun holder(situation: String, profession: String? = null) = InitPrevoyanceHolder().apply {
        onePrevSolution = OnePrevSolution(
            OnePrevSolution.PersonalSituation("Marie", "Durand", null, null, null, null),
            OnePrevSolution.FamilySituation(emptyList(), emptyList(), null, null, null, null, mutableListOf(), null, emptyList()),
            OnePrevSolution.ProfessionalSituation(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                null, situation, null, null, null, null, null, null, null, profession, null, null, null, null, null, null),
            OnePrevSolution.Params(emptyList()), null, OnePrevSolution.Income(null, null), null, null
        )
    }

    /**
     * The state is cast to Ready, so any other state fails the test with a ClassCastException.
     */
    private fun RevenueSituationViewModel.shown() = (state.value as RevenueSituationState.Ready).data

    @Test
    fun `a public servant of profession 151 needs both revenue and bonus, shown per month as well`() {
        val holder = holder("31", "151")
        val revenue = RevenueSituationViewModel(ProfessionalSituationChecker(holder))
        // With situation 31 and profession 151, revenue alone leaves continue off; the bonus is
        // required too.
        revenue.onAnnualRevenueChanged("36000")
        assertEquals(false, revenue.shown().isContinueButtonEnabled)
        revenue.onAnnualBonusChanged("2400")
        val shown = revenue.shown()
        // The monthly figures are the yearly ones divided by 12: 36000 / 12 = 3000 and 2400 / 12 =
        // 200.
        assertEquals(listOf(36000, 3000, 2400, 200), shown.onePrevRevenueSituationDisplayModel.run { listOf(annualRevenue, monthRevenue, annualBonus, monthBonus) })
        assertEquals(listOf(true, true, true, true), listOf(shown.isContinueButtonEnabled, shown.hasBonus, shown.hasMonthRevenue, shown.hideRevenueProfessionalSubtitle))
        // Emptying the field stores null in the holder's income, not zero.
        revenue.onAnnualRevenueChanged("")
        assertEquals(null, holder.onePrevSolution.income.annualRevenue)
    }

    @Test
    fun `other situations need the revenue only and pick their own wording, and the smoker answer is kept`() {
        // Situation 34 has no bonus: revenue alone turns continue on, and hasBonus is false.
        val revenue = RevenueSituationViewModel(ProfessionalSituationChecker(holder("34")))
        revenue.onAnnualRevenueChanged("42000")
        assertEquals(listOf(true, false), listOf(revenue.shown().isContinueButtonEnabled, revenue.shown().hasBonus))
        // The title resource depends on the situation; here it is the alternate revenue title.
        assertEquals(StringResourceIds.alternateRevenueTitle, revenue.titleRes)

        val smoking = SmokingSituationViewModel(SmokerStatus(holder("34")))
        // After initializeState the state is Ready with a default SmokingSituationDisplayModel, so
        // nothing is selected and continue is off.
        smoking.initializeState()
        assertEquals(SmokingSituationUiState.Ready(SmokingSituationDisplayModel()), smoking.state.value)
        // Answering no with consent selects the no button, leaves yes unselected and turns
        // continue on.
        smoking.saveSmokingAnswer(isYesSelected = false, isUserConsented = true)
        assertEquals(SmokingSituationUiState.Ready(SmokingSituationDisplayModel(isYesButtonSelected = false, isNoButtonSelected = true, isContinueButtonEnabled = true)), smoking.state.value)
    }

    @Test
    fun `in the simplified situation the revenue typed per month is shown back as typed`() {
        val holder = holder("33")
        val revenue = RevenueSituationViewModel(ProfessionalSituationChecker(holder))
        // In situation 33 the typed amount is a monthly one. The 3000 typed is shown back as 3000
        // and stored in the holder as 3000 × 12 = 36000.
        revenue.onAnnualRevenueChanged("3000")
        assertEquals(3000, revenue.shown().onePrevRevenueSituationDisplayModel.annualRevenue)
        assertEquals(36000, holder.onePrevSolution.income.annualRevenue)
    }
}
