/*
 * Drives a checkbook order through CheckbooksOrderPresenter and a real interactor over fake bank
 * objects. The steps are called in order: showMessage shows the offer, showApiError checks the
 * choices, and onResult builds the summary. goBack saves the order, which makes the canceller
 * append "order sent" to saved. Each fake callback writes to shown. The test reads the session
 * passed to the interactor afterwards to check the step reached and the configuration kept.
 */
package net.norvemex.mescomptes.checkbooks.order

import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryMode
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryModeOption
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderAccount
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderAddress
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderCriteria
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderInitInfo
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderKind
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderType
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderValidationInfo
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ordering a checkbook: the offer for the chosen account, the choices checked by the bank, the order saved with its delivery address; wrong choices and steps out of order. */
@RunWith(RobolectricTestRunner::class)
class CheckbooksOrderFlowTest {

    /**
     * Outcomes in call order: "offer:…", "choices complete" or "choices incomplete", "summary:…",
     * "saved:…" and "error:<code>".
     */
    private val shown = mutableListOf<String>()
    /**
     * Receives "order sent" each time cancelOrder runs.
     */
    private val saved = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared with the interactor; the tests read currentStepIndex and configuration from it.
     */
    private val session = CheckbooksOrderSession()

    /**
     * Two accounts: the first with the flag true, the second false. Two book types: code "22" for
     * 30 cheques and "23" for 60. Two delivery modes: "01" agency and "09" courier.
     */
    private val offer = CheckbookOrderInitInfo(
        listOf(CheckbookOrderAccount("00012345678", "C-0001", "Compte courant", true), CheckbookOrderAccount("00098765432", "E-0002", "Compte joint", false)),
        "MARTIN", "CAMILLE", 2, "IKPI-0001", ProfileType.PART, "",
        CheckbookOrderCriteria(
            listOf(CheckbooksOrderType(CheckbooksOrderKind.THIRTY, "22", "CHQ 30", 30), CheckbooksOrderType(CheckbooksOrderKind.SIXTY, "23", "CHQ 60", 60)),
            listOf(CheckbookDeliveryModeOption(CheckbookDeliveryMode.AGENCY, "01", "AGENCE"), CheckbookDeliveryModeOption(CheckbookDeliveryMode.OTHER_MODE, "09", "COURSIER"))
        )
    )

    /**
     * Every boolean flag reads as on, and every int flag keeps its default.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = true
    }, false, emptyList(), sessionOf(ProfileType.PART))

    private val presenter = CheckbooksOrderPresenter(
        object : CheckbooksOrderUiListener {
            override fun showLoading() { shown += "loading" }
            override fun showError(e: ErrorDisplayModel) { shown += "error:${e.code}" }
            override fun hideLoading() = Unit
        },
        object : CheckbooksOrderInitView {
            override fun showOrderSummary(checkbooksViewModelMc: CheckbooksInitInfoMcViewModel) {
                shown += "offer:" + checkbooksViewModelMc.run { listOf(accounts, types.map { it.code to it.label }, deliveryModes.map { it.label }, displayCheckBooKCountEntry, displayAllCheckbookNumbers) }
            }
            override fun showOrderConfirmed() { shown += "choices complete" }
            override fun showOrderFailed() { shown += "choices incomplete" }
        },
        object : CheckbooksOrderValidationCallback {
            override fun showOrderSummary(viewModel: CheckbooksValidationViewModel, checkbooksOrderSession: CheckbooksOrderSession) { shown += "summary:$viewModel" }
        },
        object : CheckbooksOrderSaveCallback {
            override fun onSaveSuccess(confirmationViewModel: CheckbooksConfirmationViewModel, checkbooksOrderSession: CheckbooksOrderSession) {
                shown += "saved:${confirmationViewModel.deliveryMessage}|${confirmationViewModel.fullAddress}"
            }
        },
        CheckbooksOrderInteractor(
            object : CheckbookOrderRepository { override fun getOrder() = offer },
            object : CheckbookOrderCreator {
                // Returns two addresses: the customer's, then the agency's. The agency pickup
                // summary and confirmation use the second one.
                override fun createOrder(configuration: CheckbookOrderConfiguration) = CheckbooksOrderValidationInfo(
                    CheckbookOrderAddress("1 RUE DU PONT", "75001 PARIS"), CheckbookOrderAddress("AGENCE CENTRE 2 PLACE DU MARCHE", "75002 PARIS"))
            },
            object : CheckbookOrderCanceller { override fun cancelOrder() { saved += "order sent" } },
            session, untouched(AccountsInteractor2::class.java)
        ),
        AccountNumberFormatter(app),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The code is the exception's simple class name, so the expected errors name exception
            // types.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, exception.message ?: "", "", null)
        },
        app.resources, flipper
    )

    @Test
    fun `a checkbook is ordered for the chosen account and picked up at the agency`() {
        // Opens the offer for account C-0001.
        presenter.showMessage("C-0001")
        // Account C-0001, type "22", count "1", delivery "01" (agency).
        val choice = CheckbooksOrderInitParameters("C-0001", "22", "1", "01")
        presenter.showApiError(choice)
        presenter.onResult(choice)
        presenter.goBack()

        // Account numbers are masked to their last four digits: "00012345678" shows as "Compte
        // n°****5678". Delivery "01" is worded "Retrait en agence", while "09" keeps its bank
        // label "COURSIER".
        assertEquals(listOf(
            "offer:[[CheckbooksAccountViewModel(cryptedIban=C-0001, label=Compte courant, account=Compte n°****5678, isSecondCheckBookEnabled=true, isTextJointAccountVisible=true), " +
                "CheckbooksAccountViewModel(cryptedIban=E-0002, label=Compte joint, account=Compte n°****5432, isSecondCheckBookEnabled=false, isTextJointAccountVisible=false)], " +
                "[(22, Chéquier de 30 chèques)], [Retrait en agence, COURSIER], true, false]",
            "choices complete",
            "summary:CheckbooksValidationViewModel(accountName=Compte courant, accountNumber=Compte n°****5678, count=1, category=1 chéquier de 30 chèques, " +
                "deliveryMode=Retrait en agence, deliveryAddress=AGENCE CENTRE 2 PLACE DU MARCHE, deliveryZipCodeAndCity=75002 PARIS)",
            "saved:Votre chéquier sera disponible dans votre agence.|AGENCE CENTRE 2 PLACE DU MARCHE 75002 PARIS"), shown)
        assertEquals(listOf("order sent"), saved)
        // After a full run the session stands at the SAVE step.
        assertEquals(CheckbooksOrderInteractor.CheckbooksOrderStep.SAVE, session.currentStepIndex)
    }

    @Test
    fun `missing choices are refused, a type not offered or a mode without address is an error, and saving needs a validated order`() {
        presenter.showMessage("C-0001")
        // A null count makes the check answer "choices incomplete".
        presenter.showApiError(CheckbooksOrderInitParameters("C-0001", "22", null, "01"))
        // goBack with no validated order gives InvalidSessionException.
        presenter.goBack()
        presenter.showMessage("C-0001")
        // Type "99" is not in the offer, yet the check still answers "choices complete"; the error
        // only comes from onResult as CheckbookException.
        presenter.showApiError(CheckbooksOrderInitParameters("C-0001", "99", "1", "01"))
        presenter.onResult(CheckbooksOrderInitParameters("C-0001", "99", "1", "01"))
        presenter.showMessage("C-0001")
        // Mode "09" passes the check the same way, then fails in onResult with CheckbookException.
        presenter.showApiError(CheckbooksOrderInitParameters("C-0001", "22", "1", "09"))
        presenter.onResult(CheckbooksOrderInitParameters("C-0001", "22", "1", "09"))

        assertEquals(listOf("choices incomplete", "error:InvalidSessionException", "choices complete", "error:CheckbookException",
            "choices complete", "error:CheckbookException"), shown.filterNot { it.startsWith("offer:") })
        // No attempt gets far enough to store a configuration in the session.
        assertEquals(null, session.configuration)
    }
}
