/*
 * Checks where DetailedPersonalLoanInteractor.handleAction sends the user for resumption,
 * documents and signature. The result depends on the loan's journey type, its eligibility flag and
 * its collect or gcc id. The interactor reads the loan from the shared InquiryDetails, so act sets
 * it before each action. The real PersonalLoanPresenter forwards to a proxy view that logs each
 * call as its name plus arguments, and each test compares the whole log in order.
 */
package fr.valtalia.gedeo

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoan
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanPresenter
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanView
import fr.valtalia.gedeo.detailed.personalLoan.interactor.DetailedPersonalLoanInteractor
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The buttons of a personal loan inquiry's steps: where resuming, sending documents or signing leads, after the loan's journey type. */
class PersonalLoanActionsTest {

    /**
     * Ordered log of view calls, "name args" per call, or the bare name when there are no
     * arguments.
     */
    private val shown = mutableListOf<String>()
    private val details = InquiryDetails().apply { personalLoanProjectId = "PRJ-1" }
    /**
     * The repositories, session store and EndPointResolver are untouched instances; only the
     * presenter's view is observed.
     */
    private val interactor = DetailedPersonalLoanInteractor(details, untouched(GedeoDetailedPersonalLoanRepository::class.java), untouched(SessionStore::class.java),
        untouched(CrossSellRepository::class.java),
        PersonalLoanPresenter(Proxy.newProxyInstance(PersonalLoanView::class.java.classLoader, arrayOf(PersonalLoanView::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null } as PersonalLoanView),
        untouched(EndPointResolver::class.java))
    /**
     * gcc and collect fill the two nullable ids that signature and documents navigate with.
     * eligible set to false sends resumption to help. The loan has no steps.
     */
    private fun loan(type: String, eligible: Boolean = true, gcc: String? = null, collect: String? = null) = GedeoDetailedPersonalLoan(type, "OFF", "Auto",
        BigDecimal.ONE, 12, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE,
        BigDecimal.ONE, BigDecimal.ONE, gcc, collect, eligible, null, null, null, null, emptyList())
    /**
     * The loan is stored first because the interactor takes it from details when the action runs.
     */
    private fun act(loan: GedeoDetailedPersonalLoan, action: DetailedPersonalLoanStepActionType) {
        details.detailedPersonalLoan = loan
        interactor.handleAction(action)
    }

    @Test
    fun `resuming opens the simulation or the project after the journey type, or help when the step is not eligible`() {
        act(loan("001"), DetailedPersonalLoanStepActionType.LOAN_RESUMPTION)
        act(loan("003"), DetailedPersonalLoanStepActionType.LOAN_RESUMPTION)
        act(loan("002"), DetailedPersonalLoanStepActionType.LOAN_RESUMPTION)
        act(loan("001", eligible = false), DetailedPersonalLoanStepActionType.LOAN_RESUMPTION)

        // Type 001 resumes to the simulation and 003 to the project, both with PRJ-1. Type 002
        // only hides the loading, and an ineligible 001 goes to help.
        assertEquals(listOf("navigateToSimulation PRJ-1", "navigateToProject PRJ-1", "hideLoading", "navigateToHelp"), shown)
    }

    @Test
    fun `documents and signature open their detail for a simulation journey, their list otherwise, nothing without an id`() {
        act(loan("001", collect = "C-1"), DetailedPersonalLoanStepActionType.SEND_DOCUMENTS)
        act(loan("003", collect = "C-1"), DetailedPersonalLoanStepActionType.SEND_DOCUMENTS)
        act(loan("001"), DetailedPersonalLoanStepActionType.SEND_DOCUMENTS)
        act(loan("001", gcc = "G-1"), DetailedPersonalLoanStepActionType.LOAN_SIGNATURE)
        act(loan("003", gcc = "G-1"), DetailedPersonalLoanStepActionType.LOAN_SIGNATURE)
        act(loan("003"), DetailedPersonalLoanStepActionType.LOAN_SIGNATURE)

        // With an id, 001 opens the detail screen and 003 the list, each given the id. Without
        // one, documents (001) and signature (003) only hide the loading.
        assertEquals(listOf("navigateToCollectDetail C-1", "navigateToCollect C-1", "hideLoading", "navigateToGccDetail G-1", "navigateToGcc G-1", "hideLoading"), shown)
    }
}
