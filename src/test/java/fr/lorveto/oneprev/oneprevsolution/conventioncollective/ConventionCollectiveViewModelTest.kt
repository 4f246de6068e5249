/*
 * Drives ConventionCollectiveViewModel over an OnePrevConventionSocialInteractor that reads and
 * writes a shared InitPrevoyanceHolder, and checks each state it publishes. The holder is built
 * with a chosen professional situation code and two parameter lists: the social protection plans
 * and the activity areas. Each test calls the view model's steps in the order a screen would.
 * After each step it checks both the state value and what was written into the holder's
 * professional situation.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.OnePrevConventionSocialInteractor
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveViewModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.Param
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceQuestionType
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProtectionParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Provident insurance: the collective agreement and mandatory plan of a salaried applicant. */
class ConventionCollectiveViewModelTest {

    /**
     * Kept as a field so the dialog state can be compared with the very list the holder was given.
     */
    private val areas = listOf(ValueParam("A1", "Bâtiment", 1))
    /**
     * Only the situation code differs between tests; it is the only non-null plain field of
     * ProfessionalSituation, and all the lists are empty.
     */
    private fun holder(situation: String) = InitPrevoyanceHolder().apply {
        onePrevSolution = OnePrevSolution(
            OnePrevSolution.PersonalSituation("Marie", "Durand", null, null, null, null),
            OnePrevSolution.FamilySituation(emptyList(), emptyList(), null, null, null, null, mutableListOf(), null, emptyList()),
            OnePrevSolution.ProfessionalSituation(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                null, situation, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
            OnePrevSolution.Params(listOf(
                Param(PrevoyanceQuestionType.PROTECTION_SOCIAL, "Régime", listOf(ValueParam("100", "Régime général", 1), ValueParam("120", "Convention collective", 2))),
                Param(PrevoyanceQuestionType.ACTIVITY_AREA, "Secteur", areas)
            )),
            null, OnePrevSolution.Income(null, null), null, null
        )
    }

    @Test
    fun `a supported salaried situation goes on, with the default plan until one is chosen and the found agreement stored`() {
        val holder = holder("31")
        val viewModel = ConventionCollectiveViewModel(OnePrevConventionSocialInteractor(holder))
        // Situation 31 is expected to pass the agreement check, ending in DoneState.
        viewModel.checkAgreement()
        assertSame(ConventionCollectiveUiState.DoneState, viewModel.state.value)
        // No plan has been chosen yet, so ReadyState carries the first protection label.
        viewModel.showReady()
        assertEquals(ConventionCollectiveUiState.ReadyState("Régime général"), viewModel.state.value)
        // getItemLabel returns the item's label and, as the next ReadyState shows, also records
        // that item as the chosen plan.
        assertEquals("Convention collective", viewModel.getItemLabel(ValueParam("120", "Convention collective", 2)))
        viewModel.showReady()
        assertEquals(ConventionCollectiveUiState.ReadyState("Convention collective"), viewModel.state.value)

        // Without isSelected the found agreement is stored in the holder and also emitted as
        // AgreementUpdate with its label.
        viewModel.showAgreementIfFound("843", "Boulangerie")
        assertEquals(ConventionCollectiveUiState.AgreementUpdate("Boulangerie"), viewModel.state.value)
        assertEquals("843", holder.onePrevSolution.professionalSituation.collectiveAgreementCode)
        // The dialog state carries the list from the ACTIVITY_AREA parameter together with its
        // key.
        viewModel.showActivityAreas()
        assertEquals(ConventionCollectiveUiState.DialogItemState(areas, ProtectionParamKey.ACTIVITY_AREA), viewModel.state.value)
    }

    @Test
    fun `situation 35 has no agreement to offer and an agreement chosen in the list is stored without redisplay`() {
        val holder = holder("35")
        val viewModel = ConventionCollectiveViewModel(OnePrevConventionSocialInteractor(holder))
        // Situation 35 leaves the agreement check at IdleState, and the social protection check
        // then gives UnavailableState.
        viewModel.checkAgreement()
        assertSame(ConventionCollectiveUiState.IdleState, viewModel.state.value)
        viewModel.checkSocialProtection()
        assertSame(ConventionCollectiveUiState.UnavailableState, viewModel.state.value)
        // With isSelected true the label is stored in the holder but no new state is published, so
        // UnavailableState remains.
        viewModel.showAgreementIfFound("843", "Boulangerie", isSelected = true)
        assertSame(ConventionCollectiveUiState.UnavailableState, viewModel.state.value)
        assertEquals("Boulangerie", holder.onePrevSolution.professionalSituation.collectiveAgreementLabel)
    }
}
