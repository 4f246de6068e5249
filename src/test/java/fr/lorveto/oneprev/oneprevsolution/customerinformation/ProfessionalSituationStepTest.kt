/*
 * These tests drive ProfessionalSituationViewModel through onItemSelected and
 * onJobStartDateSelected, and read the Ready display model after each step. The view model sits on
 * a FamilySituationEditor that wraps one InitPrevoyanceHolder. That holder's ProfessionalSituation
 * lists supply every choice, and a test can also read or change the holder directly. JUnit makes a
 * new test class instance for each test, so every test starts from an untouched holder and view
 * model. The fields helper packs the form's four visibility flags and its continue flag into one
 * list, so a single assertEquals checks the whole form.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation

import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilySituationEditor
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.OnePrevProfessionalSituationViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationMapper
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationViewModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProfessionalParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import fr.lorveto.shared.android.formatter.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

/** Provident insurance questionnaire: the professional situation step, its choices following the situation and status, and when it may go on. */
class ProfessionalSituationStepTest {

    /**
     * These are shared instances. The holder's choice lists are built from these same objects, so
     * comparing a shown list checks exactly what was put in.
     */
    private val employee = ValueParam("31", "Salarié du privé ou fonction publique", 1)
    private val fixedTerm = ValueParam("30", "CDD, stagiaire, autre", 2)
    private val student = ValueParam("33", "Étudiant", 3)
    private val publicStatus = ValueParam("61", "Fonctionnaire", 1)
    private val privateStatus = ValueParam("50", "Cadre", 1)
    private val official = ValueParam("151", "Enseignant", 1)
    private val nonOfficial = ValueParam("152", "Contractuel", 1)
    private val contract = ValueParam("C1", "CDD", 1)
    /**
     * Choosing employee offers publicStatus as its status, and choosing fixedTerm offers
     * privateStatus. The status list offered therefore follows the situation, and the function
     * list follows the status.
     */
    private val holder = InitPrevoyanceHolder().apply {
        onePrevSolution = OnePrevSolution(
            OnePrevSolution.PersonalSituation("Marie", "Durand", null, null, null, null),
            OnePrevSolution.FamilySituation(emptyList(), emptyList(), null, null, null, null, mutableListOf(), null, emptyList()),
            OnePrevSolution.ProfessionalSituation(listOf(employee, fixedTerm, student), listOf(privateStatus), listOf(publicStatus), listOf(official),
                listOf(nonOfficial), listOf(contract), null, null, null, null, null, null, null, null, null, null, null, null, null, "Bureau", 0, "2"),
            OnePrevSolution.Params(emptyList()), null, OnePrevSolution.Income(null, null), null, null
        )
    }
    /**
     * The mapper's DateFormatter turns the chosen start date into day/month/year text. For
     * example, 1 September 2015 is shown as 01/09/2015.
     */
    private val viewModel = ProfessionalSituationViewModel(ProfessionalSituationMapper(DateFormatter()), FamilySituationEditor(holder))
    /**
     * The state is cast to Ready, so a test fails with a ClassCastException if the view model is
     * in any other state.
     */
    private fun shown() = (viewModel.state.value as ProfessionalSituationState.Ready).data
    /**
     * The flags come in a fixed order: entry date, status, function, contract type, continue. The
     * expected lists in the tests follow this order.
     */
    private fun OnePrevProfessionalSituationViewStateDisplayModel.fields() = professionalSituationDisplayModel.run {
        listOf(isProfessionalEntryDateVisible, isProfessionalStatusVisible, isProfessionalFunctionVisible, isContractTypeVisible, isContinueButtonEnabled)
    }

    @Test
    fun `an employee picks a public status, then its functions, and may go on once the start date is given`() {
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_SITUATION, employee)
        assertEquals(listOf(publicStatus), shown().professionalStatusItems)
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_STATUS, publicStatus)
        assertEquals(listOf(official), shown().professionalProfessionItems)
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_FUNCTION, official)
        // After the situation, status and function are chosen, the date, status and function
        // fields show and the contract type stays hidden. Continue stays off because no start date
        // is set yet.
        assertEquals(listOf(true, true, true, false, false), shown().fields())

        viewModel.onJobStartDateSelected(LocalDate.of(2015, 9, 1))

        // Only the last flag changes: giving the date is all that continue was waiting for.
        assertEquals(listOf(true, true, true, false, true), shown().fields())
        assertEquals("01/09/2015", shown().professionalSituationDisplayModel.jobStartDate)
    }

    @Test
    fun `a fixed-term contract asks its type instead of a function, a new situation clears the status and a student needs nothing more`() {
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_SITUATION, fixedTerm)
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_STATUS, privateStatus)
        viewModel.onItemSelected(ProfessionalParamKey.CONTRACT_TYPE, contract)
        viewModel.onJobStartDateSelected(LocalDate.of(2020, 1, 6))
        // A fixed-term situation offers privateStatus as its status. It shows contract type
        // instead of function, and with a start date the form can continue.
        assertEquals(listOf(privateStatus), shown().professionalStatusItems)
        assertEquals(listOf(true, true, false, true, true), shown().fields())

        // Choosing another situation drops the status picked for the previous one, so continue
        // goes off again.
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_SITUATION, employee)
        assertEquals(null, shown().professionalSituationDisplayModel.professionalStatus)
        assertEquals(false, shown().professionalSituationDisplayModel.isContinueButtonEnabled)

        // The activity label is cleared directly on the shared holder, not through the view model,
        // before student is chosen. The test then expects every field hidden, continue on, and the
        // holder's risk class code set to 1.
        holder.onePrevSolution.professionalSituation.professionalActivityLabel = null
        viewModel.onItemSelected(ProfessionalParamKey.PROFESSIONAL_SITUATION, student)
        assertEquals(listOf(false, false, false, false, true), shown().fields())
        assertEquals("1", holder.onePrevSolution.professionalSituation.riskClassCode)
    }
}
