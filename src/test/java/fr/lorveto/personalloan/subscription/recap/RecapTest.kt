/*
 * Checks the recap step. RecapInteractor builds a request from LoanState's project id and
 * insurance code, and the fake repository answers with a fixed proposal whose scoring code comes
 * from the scoring field. RecapPresenter formats the answer for a view that records everything in
 * shown. An accepted proposal yields the proposal model first and an insurance part second: either
 * the details model or, without insurance, a label with its monthly cost. A refused scoring code
 * or a null insurance code ends in showError.
 */
package fr.lorveto.personalloan.subscription.recap

import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.catalog.domain.PersonalLoanPurpose
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.repository.DefaultInsuranceRepository
import fr.lorveto.personalloan.subscription.recap.infrastructure.PersonalLoanFinalProposalDisplayModel
import fr.lorveto.personalloan.subscription.recap.infrastructure.PersonalLoanInsuranceDetailsDisplayModel
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenterView
import fr.lorveto.personalloan.subscription.recap.interactor.RecapInteractor
import fr.lorveto.personalloan.subscription.recap.repository.JsonPersonalLoanRecapResponse
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapRequest
import fr.lorveto.personalloan.subscription.recap.repository.RecapRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.ui.view.AmountFormatter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan subscription recap: the bank's final proposal for the chosen insurance, and its insurance summary. */
@RunWith(RobolectricTestRunner::class)
class RecapTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Any>()
    private val asked = mutableListOf<PersonalLoanRecapRequest>()
    private var scoring = "001"
    private val state = LoanState().apply {
        personalLoans = listOf(PersonalLoan("Auto", "", listOf(PersonalLoanPurpose("AUTO", "Voiture", BigDecimal(75000), BigDecimal(500), 108, 12))))
        loanId = "AUTO"
        insuranceName = "PRJ-1"
        // DIMC is sent with the request and leads to the insurance details model rather than the
        // monthly cost label.
        insuranceCode = InsuranceCode.DIMC
    }
    private val interactor = RecapInteractor(
        state,
        RecapRepository(object : DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> {
            override fun validate(param: PersonalLoanRecapRequest) {}
            // These figures drive the expected display: tnc 4.5 shows as 4,50 %, taeg 4.876 as
            // 4,88 %, taeaGlobal 0.815 as 0,82 %, and zero fees as free.
            override fun execute(param: PersonalLoanRecapRequest): JsonPersonalLoanRecapResponse = NetworkObjectMapper.mapper.readValue(
                """{"idObjetPret":"AUTO","montantProjet":20000,"dureeProjet":48,"mensualiteProjetSansAss":450.5,"tnc":4.5,"taeg":4.876,"scoringCode":"$scoring",
                   "montantTotalAssurance":720,"mensualiteProjetAvecAss":465.5,"taeaGlobal":0.815,"montantDu":21624,"mensualiteAssurance":15,"montantInterets":1624,"montantFraisDossier":0}""",
                JsonPersonalLoanRecapResponse::class.java
            ).also { asked += param }
        }),
        DefaultInsuranceRepository(),
        RecapPresenter(app.resources, object : RecapPresenterView {
            override fun showFinalProposal(finalProposal: PersonalLoanFinalProposalDisplayModel) { shown += finalProposal }
            override fun showInsuranceMonthlyCost(insuranceLabel: String, insuranceCost: String) { shown += "$insuranceLabel: $insuranceCost" }
            override fun showInsuranceDetails(insuranceDetails: PersonalLoanInsuranceDetailsDisplayModel) { shown += insuranceDetails }
            override fun showError() { shown += "error" }
        }, AmountFormatter(CurrencyFormatter(), app.resources))
    )

    @Test
    fun `an accepted proposal shows its rates, free charges and the chosen insurance's total and rate`() {
        interactor.submitRecap()

        assertEquals(listOf(PersonalLoanRecapRequest("PRJ-1", InsuranceCode.DIMC)), asked)
        // The proposal comes first in shown and the insurance part second.
        val proposal = shown[0] as PersonalLoanFinalProposalDisplayModel
        assertEquals(listOf("Voiture", "48 mois", "4,50 %", "4,88 %", "Gratuit"),
            listOf(proposal.projectType, proposal.projectDuration, proposal.tnc, proposal.taeg, proposal.chargesAmount.displayedAmount))
        val insurance = shown[1] as PersonalLoanInsuranceDetailsDisplayModel
        assertEquals(listOf(BigDecimal(720), "0,82 %"), listOf(insurance.insuranceGlobalAmount, insurance.globalTaea))
    }

    @Test
    fun `without insurance only its monthly cost label shows, a refused scoring or a missing choice is an error`() {
        // With SA the second item is a label-and-cost string instead of the details model,
        // labelled with the no-insurance wording.
        state.insuranceCode = InsuranceCode.SA
        interactor.submitRecap()
        assertEquals("Je ne souhaite pas prendre d'assurance: ${app.getString(AppResourceIds.insuranceMonthlyCostLabel)}", shown[1])

        // Code 002 is expected to be refused after the request has been made.
        scoring = "002"
        interactor.submitRecap()
        // With no insurance code the interactor must stop before calling the repository, which is
        // why three submits record only two requests.
        state.insuranceCode = null
        interactor.submitRecap()
        assertEquals(listOf("error", "error"), shown.drop(2))
        assertEquals(2, asked.size)
    }
}
