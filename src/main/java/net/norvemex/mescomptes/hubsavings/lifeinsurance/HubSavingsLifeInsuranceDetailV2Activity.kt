/*
 * Hosts the Compose detail screen for one life insurance contract. onCreate injects the view
 * models, reads the contract id, label and account number from the intent extras, starts the first
 * loads, and renders HubSavingsLifeInsuranceDetailContractScreen. Every user action comes back as
 * a callback into this activity, which either asks a view model to load something or starts
 * another activity. Two coroutines on lifecycleScope watch the synthesis view model's
 * errorStateFlow and loadingFlow and start activities when those emit. Most actions need
 * accountNumber and quietly do nothing when it is null.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskClientFinancialProfileModalViewModel
import fr.lorveto.shared.android.helper.ProfileResolver
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic.CharacteristicContractInfoActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.history.HistoryOperationDetailsActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.payment.LifeInsurancePaymentActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.HubSavingsLifeInsuranceDetailContractScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class HubSavingsLifeInsuranceDetailV2Activity : GreenActivity() {

    /**
     * newIntent stores its three arguments under the keys that onCreate reads back: accountId
     * under "#PARAM001", label under "#PARAM002" (which may hold null), and accountNumber under
     * "#PARAM003".
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context, accountId: String, label: String?, accountNumber: String): Intent =
            Intent(context, HubSavingsLifeInsuranceDetailV2Activity::class.java)
                .putExtra("#PARAM001", accountId)
                .putExtra("#PARAM002", label)
                .putExtra("#PARAM003", accountNumber)

    }

    /**
     * Holds the "#PARAM001" extra. Its only use is as the key for getContractInfos, so when it is
     * null that load is skipped.
     */
    private var idITransacVie: String? = null
    /**
     * Holds the "#PARAM003" extra. Other classes can read it, but only this class sets it. Nearly
     * every callback below guards on it, so without it those actions do nothing.
     */
    var accountNumber: String? = null
        private set

    @Inject
    lateinit var lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel

    @Inject
    lateinit var historicalOperationsContractViewModel: HistoryOperationsContractViewModel

    @Inject
    lateinit var riskClientFinancialProfileModalViewModel: RiskClientFinancialProfileModalViewModel

    /**
     * Assigned in onCreate before setContent, so the screen title fallback and the tracking paths
     * can read it without hitting an uninitialized lateinit.
     */
    lateinit var contractLabel: String

    @Inject
    lateinit var profileClientHelper: ProfileResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit view models and the
        // ProfileResolver are set before any later line in onCreate reads them.
        HubSavingsLifeInsuranceComponent.builder()
            .setMainModule(AppComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // When the label extra is missing or null, the activity's current title, converted with
        // toString, becomes the contract label.
        contractLabel = intent.getStringExtra("#PARAM002") ?: title.toString()
        idITransacVie = intent.getStringExtra("#PARAM001")
        accountNumber = intent.getStringExtra("#PARAM003")


        // Each first load runs only when its key is present. Contract infos are keyed by the
        // "#PARAM001" id. The risk profile and the pending signature are both keyed by
        // accountNumber.
        idITransacVie?.let {
            lifeInsuranceSynthesisViewModel.getContractInfos(it)
        }
        accountNumber?.let {
            lifeInsuranceSynthesisViewModel.getRiskProfile(it)
        }
        accountNumber?.let {
            lifeInsuranceSynthesisViewModel.getPendingSignature(it)
        }

        // Requests the risk profile notice URL. onClickOpenRiskProfileNotice reads it later from
        // noticeUriFlow.
        loadLifeInsuranceSynthesis()

        setContent {
            MdcTheme {
                Surface {
                    // collectAsState recomposes the screen whenever messageStateFlow changes. An
                    // empty message falls back to contractLabel, so the title is never blank while
                    // a label exists.
                    val title = lifeInsuranceSynthesisViewModel.messageStateFlow.collectAsState().value
                    HubSavingsLifeInsuranceDetailContractScreen(
                        title = title.ifEmpty { contractLabel },
                        lifeInsuranceSynthesisViewModel = lifeInsuranceSynthesisViewModel,
                        historicalOperationsContractViewModel = historicalOperationsContractViewModel,
                        riskClientFinancialProfileModalViewModel = riskClientFinancialProfileModalViewModel,
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        displayGeneralError = { displayGeneralError() },
                        onInfoClick = { onInfoClick() },
                        onPerformOperationClick = { onPerformOperationClick() },
                        onOperationItemClick = { onOperationItemClick(it) },
                        onClickOpenRiskProfileNotice = { onClickOpenRiskProfileNotice() },
                        onClientOrProfileEligibilityClick = { onClientOrProfileEligibilityClick() },
                        onClickContactAdvisor = { onClickContactAdvisor() },
                        displayRiskClientFinancialProfileModal = { displayRiskClientFinancialProfileModal() },
                        onClickWebViewProfileRisk = { displayWebViewRiskProfile() },
                        onClickWebViewProfileClient = { displayWebViewClientProfile() },
                        displayHistoryView = { displayHistoricalOperationContractView() },
                        trackHistoryScreen = { trackHistoricalOperationContractScreen() },
                        onHistoryOperationItemClick = { onHistoryOperationItemClick(it) },
                        onDocumentPendingSignatureClick = { onDocumentPendingSignatureClick() },
                        trackPendingSignatureEligibilityScreen = { trackPendingSignatureEligibilityScreen() },
                    )
                }
            }
        }

        // Both collectors run on lifecycleScope, so they stop when the activity is destroyed. They
        // are started after setContent within the same onCreate.
        initClientEligibilityStateObservers()
        initProfileRiskClientWebViewStateUI()
    }

    private fun onInfoClick() {
        accountNumber?.let {
            startActivity(CharacteristicContractInfoActivity.newIntent(this, it))
        }
    }

    /**
     * Only asks the view model for signature eligibility for the account. No result is read here.
     */
    private fun onPerformOperationClick() {
        accountNumber?.let { lifeInsuranceSynthesisViewModel.getSignatureEligibility(it) }
    }

    /**
     * The code of the tapped operation is forwarded as operationType, together with the account
     * number.
     */
    private fun onOperationItemClick(operationCode: String) {
        accountNumber?.let {
            lifeInsuranceSynthesisViewModel.getClientEligibility(
                accountNumber = it,
                operationType = operationCode
            )
        }
    }

    private fun onClickOpenRiskProfileNotice() {
        // Does nothing until getRiskProfileNoticeUrl has produced a URI. The string resource is
        // the message passed for when no PDF file is available.
        lifeInsuranceSynthesisViewModel.noticeUriFlow.value?.let {
            PdfUtils.openPdfInViewer(
                it.toString(),
                this,
                R.string.legal_notice_no_pdf_file
            )
        }
    }

    /**
     * Reloads the synthesis for the account. Nothing is launched directly from this method.
     */
    private fun onClientOrProfileEligibilityClick() {
        accountNumber?.let {
            lifeInsuranceSynthesisViewModel.loadSynthesisFor(it)
        }
    }

    private fun onClickContactAdvisor() {
        startActivity(ContactActivity.createIntent(this))
    }

    /**
     * The modal is shown through its own view model, keyed by the account number.
     */
    private fun displayRiskClientFinancialProfileModal() {
        accountNumber?.let {
            riskClientFinancialProfileModalViewModel.displayProfileModal(it)
        }
    }

    /**
     * The URL comes from ProfileResolver. The third argument of WebViewActivity.newIntent is
     * passed as null here and in displayWebViewClientProfile.
     */
    private fun displayWebViewRiskProfile() {
        startActivity(WebViewActivity.newIntent(this, profileClientHelper.getRiskProfile(), null))
    }

    private fun displayWebViewClientProfile() {
        startActivity(WebViewActivity.newIntent(this, profileClientHelper.getClientProfile(), null))
    }

    private fun displayHistoricalOperationContractView() {
        accountNumber?.let { historicalOperationsContractViewModel.loadHistory(it) }
    }

    /**
     * apply runs getRiskProfileNoticeUrl with the view model as receiver. It is equivalent to a
     * direct call.
     */
    private fun loadLifeInsuranceSynthesis() {
        lifeInsuranceSynthesisViewModel.apply {
            getRiskProfileNoticeUrl()
        }
    }

    /**
     * String.format puts contractLabel in place of %s. For example, a label of "Contrat A" gives
     * "Epargne/piloter mon epargne/assurance vie/contrat Contrat A/historique".
     */
    private fun trackHistoricalOperationContractScreen() {
        trackScreen(
            "Epargne",
            String.format(
                "Epargne/piloter mon epargne/assurance vie/contrat %s/historique",
                contractLabel
            )
        )
    }

    /**
     * Any non-null error value opens LifeInsurancePaymentActivity for the account number, and the
     * content of the value is never inspected. A null value, or a null accountNumber, leads to
     * nothing.
     */
    private fun initClientEligibilityStateObservers() {
        lifecycleScope.launch {
            lifeInsuranceSynthesisViewModel.errorStateFlow.collect { errorState ->
                errorState?.let {

                    accountNumber?.let { contractId ->
                        startActivity(
                            LifeInsurancePaymentActivity.newIntent(
                                this@HubSavingsLifeInsuranceDetailV2Activity,
                                contractId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A non-null true opens the risk profile web view and false opens the client profile web view.
     * Then clearLoading is called, so each non-null value is acted on once before it is cleared. A
     * null value is ignored.
     */
    private fun initProfileRiskClientWebViewStateUI() {
        lifecycleScope.launch {
            lifeInsuranceSynthesisViewModel.loadingFlow.collect { loadingState ->
                loadingState?.let { loading ->
                    if (loading) displayWebViewRiskProfile() else displayWebViewClientProfile()
                    lifeInsuranceSynthesisViewModel.clearLoading()
                }
            }
        }
    }

    /**
     * Records the pending-signature page, then opens the home screen on the documents and
     * statements drawer item, with a DocsStmtsNewFragment built by newInstance(0).
     */
    private fun onDocumentPendingSignatureClick() {
        trackPage(
            "Versement libre attente de signature - voir demande",
            "Epargne/piloter mon epargne/assurance vie/versement libre/erreur versement en attente de signature"
        )
        val intent = loginFactory.getHomeIntentForItem(
            this,
            DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
            DocsStmtsNewFragment.newInstance(0)
        )
        startActivity(intent)
    }

    /**
     * Records the same pending-signature path that onDocumentPendingSignatureClick uses, but as a
     * screen under "Epargne" instead of a page event.
     */
    private fun trackPendingSignatureEligibilityScreen() {
        trackScreen(
            "Epargne",
            "Epargne/piloter mon epargne/assurance vie/versement libre/erreur versement en attente de signature"
        )
    }

    /**
     * The operation id and the account number, passed as accountId, identify the operation whose
     * details are opened.
     */
    private fun onHistoryOperationItemClick(idOperation: String) {
        accountNumber?.let { accountId ->
            startActivity(HistoryOperationDetailsActivity.createIntent(this, accountId, idOperation))
        }
    }

    /**
     * Delegates to the parent GreenActivity's showDialog, which the screen calls when it needs a
     * general error.
     */
    private fun displayGeneralError() {
        super.showDialog()
    }

}
