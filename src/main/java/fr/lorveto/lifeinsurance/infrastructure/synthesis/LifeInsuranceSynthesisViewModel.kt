/*
 * Drives a life-insurance synthesis screen. It asks interactors for eligibility, pending
 * signatures, contract supports and the risk profile, turns the results into display models with
 * formatters and resource strings, and publishes each result on its own StateFlow. Public loaders
 * launch on the injected dispatcher in viewModelScope. The eligibility path runs
 * getClientEligibility, then computeEligibilityFlags, checkEligibility, loadSynthesis and
 * buildAlert, and each step ends by navigating, setting the dialog or setting the error state. A
 * StateFlow keeps its last value and skips a write equal to it, so the screen has to reset
 * one-shot states such as destination, dialog, error, loading and signature after handling them.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport
import fr.lorveto.lifeinsurance.BackgroundColors
import fr.lorveto.lifeinsurance.R
import fr.lorveto.lifeinsurance.StatusColors
import fr.lorveto.lifeinsurance.StatusIcons
import fr.lorveto.lifeinsurance.domain.AnnexEligibilityProfileModalDisplayModel as AnnexEligibilityProfileModal
import fr.lorveto.lifeinsurance.domain.DonutChartDisplayModel
import fr.lorveto.lifeinsurance.domain.DonutItem
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceContractDisplayModel
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceSupportDisplayModel
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceSupportPerformanceDisplayModel
import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractUiState
import fr.lorveto.lifeinsurance.domain.ProfileStatus as LifeInsuranceProfileStatus
import fr.lorveto.lifeinsurance.domain.LifeInsuranceRiskProfileDisplayModel
import fr.lorveto.lifeinsurance.domain.OperationType
import fr.lorveto.lifeinsurance.domain.RiskProfileUiState
import fr.lorveto.lifeinsurance.domain.RiskProgressBarDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.OperationDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.OperationUiState
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor
import fr.lorveto.lifeinsurance.interactor.LifeInsuranceEligibilityInteractor
import fr.lorveto.lifeinsurance.interactor.LifeInsurancePending
import fr.lorveto.lifeinsurance.interactor.PendingSignatureInteractor
import fr.lorveto.lifeinsurance.interactor.RiskProfilePdfInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * The two mappers are used differently: colorBuilder gives per-segment icon ids that are read by
 * support position, and builder maps the risk profile and formats its score.
 */
class LifeInsuranceSynthesisViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val lifeInsuranceSynthesisInteractor: LifeInsuranceEligibilityInteractor,
    private val riskProfileInteractor: RiskProfilePdfInteractor,
    private val clientProfileInteractor: ClientProfileInteractor,
    private val pendingSignatureInteractor: PendingSignatureInteractor,
    private val percentageFormatter: PercentFormatter,
    private val dateFormatter: DateFormatter,
    private val resourceProvider: ResourceStringProvider,
    private val colorBuilder: SynthesisIconResolver,
    private val sessionRepository: SessionStore,
    private val currencyFormatter: CurrencyFormatter,
    private val featureFlipper: FeatureFlipper,
    private val builder: SynthesisUiMapper,
) :
    ViewModel() {
    /**
     * Stays Idle until getContractInfos succeeds. A failed load goes to dialogFlow and leaves this
     * flow as it is.
     */
    private val _synthesisState = MutableStateFlow<LifeInsuranceContractUiState>(LifeInsuranceContractUiState.Idle)
    val synthesisStateFlow: StateFlow<LifeInsuranceContractUiState> get() = _synthesisState

    /**
     * Becomes Loaded only when getSignatureEligibility finds at least one eligible payment.
     * resetSignatureState puts it back to Initial.
     */
    private val _signatureState = MutableStateFlow<OperationUiState>(OperationUiState.Initial)
    val signatureStateFlow get() = _signatureState

    /**
     * Shows a banner only after getPendingSignature finds a pending payment. Nothing in this class
     * sets it back to Hidden.
     */
    private val _pendingSignatureState = MutableStateFlow<SynthesisBannerUiState>(SynthesisBannerUiState.Hidden)
    val pendingSignatureStateFlow get() = _pendingSignatureState

    /**
     * null means no state. checkEligibility clears it before navigating, and loadSynthesis sets
     * SynthesisState.Initial when no profile alert applies.
     */
    private val _errorState = MutableStateFlow<SynthesisState?>(null)
    val errorStateFlow get() = _errorState

    /**
     * Holds the contract label from getContractInfos and stays empty until a load succeeds.
     */
    private val _messageState = MutableStateFlow("")
    val messageStateFlow: StateFlow<String> get() = _messageState

    /**
     * buildAlert fills this before navigating to EligibilityProfileRoute, so the modal content is
     * ready when the destination is shown.
     */
    private val _synthesisDetailState = MutableStateFlow<AnnexEligibilityProfileModal?>(null)
    val synthesisDetailFlow: StateFlow<AnnexEligibilityProfileModal?> get() = _synthesisDetailState

    /**
     * Starts in the loading state until getRiskProfile emits.
     */
    private val _contractInfoState = MutableStateFlow<RiskProfileUiState>(RiskProfileUiState.RiskProfileLoading)
    val contractInfoFlow: StateFlow<RiskProfileUiState> get() = _contractInfoState

    /**
     * Stays null until the interactor returns a notice URI. A null result keeps whatever value was
     * there before.
     */
    private val _noticeUriState = MutableStateFlow<Uri?>(null)
    val noticeUriFlow: StateFlow<Uri?> get() = _noticeUriState

    /**
     * SynthesisScreenRoute is the resting value. It has to be restored after each navigation so
     * that asking for the same route again emits again.
     */
    private val _destinationState = MutableStateFlow<SynthesisRoute>(SynthesisRoute.SynthesisScreenRoute)
    val destinationFlow: StateFlow<SynthesisRoute> get() = _destinationState

    /**
     * A three-valued flag: null comes from clearLoading, false from displayWebViewClientProfile
     * and true from displayWebViewRiskProfile.
     */
    private val _loadingState = MutableStateFlow<Boolean?>(null)
    val loadingFlow: StateFlow<Boolean?> get() = _loadingState

    /**
     * Default means no dialog. showErrorMessage replaces it with an error dialog, and clearDialog
     * restores it.
     */
    private val _dialogState = MutableStateFlow<SynthesisErrorUiState>(SynthesisErrorUiState.Default)
    val dialogFlow: StateFlow<SynthesisErrorUiState> get() = _dialogState

    /**
     * getClientEligibility calls this inside its coroutine. A nullable answer splits three ways:
     * true checks the risk-profile modal, false clears the error and goes to EligibilityRoute, and
     * null goes to EligibilityRoute without clearing the error.
     */
    private fun checkEligibility(accountNumber: String, operationType: String) {
        val isEligible = lifeInsuranceSynthesisInteractor.getClientEligibility(accountNumber, operationType)
        if (isEligible != null) {
            if (isEligible) {
                // The modal is marked as seen before navigating, so the next eligible call skips
                // it and goes straight to loadSynthesis.
                if (!lifeInsuranceSynthesisInteractor.isRiskProfileModalSeen()) {
                    _errorState.value = null
                    lifeInsuranceSynthesisInteractor.markRiskProfileModalSeen()
                    navigateTo(SynthesisRoute.RiskClientFinancialProfileModalRoute)
                } else {
                    loadSynthesis(accountNumber)
                }
            } else {
                _errorState.value = null
                navigateTo(SynthesisRoute.EligibilityRoute)
            }
        } else {
            navigateTo(SynthesisRoute.EligibilityRoute)
        }
    }

    /**
     * A null message falls back to the generic eligibility error text.
     */
    fun showErrorMessage(message: String? = null) {
        val finalMessage = message ?: resourceProvider.getString(R.string.generic_eligibility_error)
        _dialogState.value = SynthesisErrorUiState.ErrorLifeInsuranceSynthesisErrorUiState(finalMessage)
    }

    /**
     * getClientEligibility reads the pair as (isConnectedWithPartOrBpf, isPending). A pending list
     * with a PAYMENT gives (true, false) and leads to PendingSignatureEligibilityRoute. A pending
     * list with no PAYMENT gives (false, false) and falls through to checkEligibility. PendingNone
     * gives (true, true) and shows the generic error.
     */
    private fun computeEligibilityFlags(accountId: String): Pair<Boolean, Boolean> {
        val pending = pendingSignatureInteractor.loadPendingSignature(accountId)
        return when (pending) {
            is LifeInsurancePending.LifeInsurancePendingAvailable -> {
                // Only PAYMENT entries count, so a list holding only ARBITRATION or REFUND entries
                // is handled as having no payment.
                val hasPayment = pending.data.any { it.operation == OperationType.PAYMENT }
                if (hasPayment) Pair(true, false) else Pair(false, false)
            }
            LifeInsurancePending.LifeInsurancePendingNone -> Pair(true, true)
        }
    }

    /**
     * Builds an alert only when the risk status, client status and segment are all non-null. If
     * any of them is missing, or no rule in buildAlert matches, the error state is set to Initial
     * and no navigation happens.
     */
    private fun loadSynthesis(accountId: String) {
        val riskProfile = riskProfileInteractor.loadRiskProfile(accountId)
        val clientProfile = clientProfileInteractor.loadClientProfile()
        val riskStatus = riskProfile?.statusCode
        val profileStatus = clientProfile?.statusCode
        val profileSegment = clientProfile?.segment
        val alert = if (riskStatus != null && profileStatus != null && profileSegment != null) {
            buildAlert(riskStatus, profileStatus, profileSegment)
        } else {
            null
        }
        if (alert != null) {
            _synthesisDetailState.value = alert
            navigateTo(SynthesisRoute.EligibilityProfileRoute)
        } else {
            _errorState.value = SynthesisState.Initial
        }
    }

    /**
     * The first matching branch wins, so the order of the branches sets their priority. For
     * example, a client EXPIRED with a risk FILL shows the risk FILL modal, because that branch is
     * checked earlier. Client-status branches pick strings by segment and open the client-profile
     * web view. Risk-status branches use one set of strings and open the risk-profile web view.
     * Every other combination returns null.
     */
    private fun buildAlert(
        riskProfileStatus: LifeInsuranceProfileStatus,
        clientProfileStatus: LifeInsuranceProfileStatus,
        segment: ProfileType
    ): AnnexEligibilityProfileModal? {
        // Each client-status branch uses this to choose between two string variants.
        val isBpf = segment.isBpf()
        return when {
            clientProfileStatus == LifeInsuranceProfileStatus.FILL ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(
                        if (isBpf) R.string.annex_eligibility_modal_title_no_profile_bpf
                        else R.string.annex_eligibility_modal_title_no_profile_part
                    ),
                    descriptionLabel = resourceProvider.getString(
                        if (isBpf) R.string.annex_eligibility_modal_text_no_profile_bpf
                        else R.string.annex_eligibility_modal_text_no_profile_part
                    ),
                    textButton = resourceProvider.getString(
                        if (isBpf) R.string.annex_eligibility_modal_link_text_no_profile_bpf
                        else R.string.annex_eligibility_modal_link_text_no_profile_part
                    )
                ) { displayWebViewClientProfile() }
            // The trailing lambda is the modal's button action.
            riskProfileStatus == LifeInsuranceProfileStatus.FILL ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(R.string.annex_eligibility_modal_title_no_todays_check),
                    descriptionLabel = resourceProvider.getString(R.string.annex_eligibility_modal_text_no_todays_check),
                    textButton = resourceProvider.getString(R.string.annex_eligibility_modal_link_text_no_todays_check)
                ) { displayWebViewRiskProfile() }
            clientProfileStatus == LifeInsuranceProfileStatus.EXPIRED ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_title_bpf
                        else R.string.modal_expired_client_profile_title
                    ),
                    descriptionLabel = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_text_bpf
                        else R.string.modal_expired_client_profile_text
                    ),
                    textButton = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_link_bpf
                        else R.string.modal_expired_expired_profile_link
                    )
                ) { displayWebViewClientProfile() }
            riskProfileStatus == LifeInsuranceProfileStatus.EXPIRED ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(R.string.modal_expired_risk_profile_title),
                    descriptionLabel = resourceProvider.getString(R.string.modal_expired_risk_profile_text),
                    textButton = resourceProvider.getString(R.string.modal_expired_risk_profile_link)
                ) { displayWebViewRiskProfile() }
            // A partially validated risk profile shows the same title, text and link as an expired
            // one.
            riskProfileStatus == LifeInsuranceProfileStatus.PARTIALLY_VALIDATED ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(R.string.modal_expired_risk_profile_title),
                    descriptionLabel = resourceProvider.getString(R.string.modal_expired_risk_profile_text),
                    textButton = resourceProvider.getString(R.string.modal_expired_risk_profile_link)
                ) { displayWebViewRiskProfile() }
            // Refused and partially validated client profiles both reuse the expired
            // client-profile strings.
            clientProfileStatus == LifeInsuranceProfileStatus.REFUSED ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_title_bpf
                        else R.string.modal_expired_client_profile_title
                    ),
                    descriptionLabel = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_text_bpf
                        else R.string.modal_expired_client_profile_text
                    ),
                    textButton = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_link_bpf
                        else R.string.modal_expired_expired_profile_link
                    )
                ) { displayWebViewClientProfile() }
            clientProfileStatus == LifeInsuranceProfileStatus.PARTIALLY_VALIDATED ->
                AnnexEligibilityProfileModal(
                    titleLabel = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_title_bpf
                        else R.string.modal_expired_client_profile_title
                    ),
                    descriptionLabel = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_text_bpf
                        else R.string.modal_expired_client_profile_text
                    ),
                    textButton = resourceProvider.getString(
                        if (isBpf) R.string.modal_expired_client_profile_link_bpf
                        else R.string.modal_expired_expired_profile_link
                    )
                ) { displayWebViewClientProfile() }
            else -> null
        }
    }

    /**
     * Lets the screen consume the Loaded operations once and then go back to Initial.
     */
    fun resetSignatureState() {
        _signatureState.value = OperationUiState.Initial
    }

    fun clearError() {
        _errorState.value = null
    }

    fun clearDialog() {
        _dialogState.value = SynthesisErrorUiState.Default
    }

    /**
     * Calls loadSynthesis directly on the caller's thread, with no coroutine or dispatcher, so
     * both profile loads run synchronously there.
     */
    fun loadSynthesisFor(accountNumber: String) {
        loadSynthesis(accountNumber)
    }

    /**
     * Goes through navigateTo and has the same effect as resetDestinationState.
     */
    fun resetDestination() {
        navigateTo(SynthesisRoute.SynthesisScreenRoute)
    }

    /**
     * The total is folded from zero, so an empty list formats zero. A null date gives an empty
     * valuation text. The icon list must have at least as many ids as there are supports,
     * otherwise icons[i] throws. Slice i uses the same id as row i in buildSupportItems, resolved
     * here to a string.
     */
    private fun buildSynthesisDetail(
        supportList: List<LifeInsuranceSupport>,
        date: LocalDate?
    ): DonutChartDisplayModel {
        val icons = colorBuilder.getIconIds(getUserSegment())
        val total = supportList.fold(BigDecimal.valueOf(0)) { acc, info -> acc.add(info.amount) }
        return DonutChartDisplayModel(
            amountTotal = currencyFormatter.formatCurrency(total),
            valuationDate = date?.let { resourceProvider.getFormattedString(
                R.string.synthesis_totalAmountText,
                dateFormatter.formatCompleteWithYear(it)
            ) } ?: "",
            donuts = supportList.mapIndexed { i, support ->
                DonutItem(
                    value = support.amount,
                    color = resourceProvider.getString(icons[i]),
                    description = support.label,
                )
            },
        )
    }

    /**
     * If the session cannot provide a profile, the segment falls back to PART, so the icon ids
     * still resolve.
     */
    private fun getUserSegment(): ProfileType {
        return try {
            sessionRepository.profile.segment
        } catch (ex: SessionStore.SessionException) {
            ProfileType.PART
        }
    }


    /**
     * Each support's percent is rounded to three decimals with HALF_UP, so 12.34567 becomes 12.346
     * and 0.0005 becomes 0.001. The same rounded value fills both distribution, wrapped in the
     * result_percent template, and percent. The icon id is passed through unresolved.
     */
    private fun buildSupportItems(supportList: List<LifeInsuranceSupport>): List<HubSavingsLifeInsuranceSupportDisplayModel> {
        val icons = colorBuilder.getIconIds(getUserSegment())
        return supportList.mapIndexed { i, support ->
            val scale = BigDecimal(support.percent, MathContext.DECIMAL64).setScale(3, RoundingMode.HALF_UP)
            HubSavingsLifeInsuranceSupportDisplayModel(
                supportLabel = support.label,
                amountValue = currencyFormatter.formatCurrency(support.amount),
                distribution = resourceProvider.getFormattedString(
                    R.string.result_percent,
                    percentageFormatter.formatRawPercent(scale)
                ),
                performanceViewModel = buildPerformanceResult(support.performance),
                color = icons[i],
                percent = percentageFormatter.formatRawPercent(scale),
                noteRisk = resourceProvider.getFormattedString(R.string.synthesis_riskLevel, support.risk.toString())
            )
        }
    }

    /**
     * A null performance gives a null model, so that support shows no performance badge.
     */
    private fun buildPerformanceResult(performance: Double?): HubSavingsLifeInsuranceSupportPerformanceDisplayModel? {
        return performance?.let { p ->
            HubSavingsLifeInsuranceSupportPerformanceDisplayModel(
                performanceValue = formatPerformance(p),
                performanceIcon = performanceIconResId(p),
                performanceColor = performanceTextColorResId(p)
            )
        }
    }


    fun navigateTo(destination: SynthesisRoute) {
        _destinationState.value = destination
    }

    fun resetDestinationState() {
        _destinationState.value = SynthesisRoute.SynthesisScreenRoute
    }

    /**
     * Sets the web-view flag back to null once the screen has handled it.
     */
    fun clearLoading() {
        _loadingState.value = null
    }

    /**
     * The client-profile modals call this as their button action.
     */
    fun displayWebViewClientProfile() {
        _loadingState.value = false
    }

    /**
     * The risk-profile modals call this as their button action.
     */
    fun displayWebViewRiskProfile() {
        _loadingState.value = true
    }

    /**
     * Zero gets the neutral colour, while the icon and text rules count zero as a gain.
     */
    private fun performanceTextColorResId(performance: Double): Int {
        return when {
            performance > 0 -> StatusColors.positive
            performance < 0 -> StatusColors.negative
            else -> StatusColors.neutral
        }
    }

    /**
     * The performance badge's icon (the display model names an icon, not a background): a gain or
     * zero shows the validated status icon, a loss the refused one.
     */
    private fun performanceIconResId(performance: Double): Int {
        return if (performance >= 0) StatusIcons.completedValidated else StatusIcons.refused
    }

    private fun performanceColorResId(performance: Double): Int {
        return if (performance >= 0) BackgroundColors.positive else BackgroundColors.negative
    }

    /**
     * Both branches truncate toward zero at three decimals and differ only in the template string.
     * For example, 1.2349 becomes 1.234 and -1.2349 becomes -1.234, and the sign is kept for the
     * formatter.
     */
    private fun formatPerformance(performance: Double): String {
        return if (performance >= 0) {
            val resultText = BigDecimal(performance, MathContext.DECIMAL64).setScale(3, RoundingMode.DOWN)
            resourceProvider.getFormattedString(R.string.synthesis_performance_positive_text, percentageFormatter.formatRawPercent(resultText))
        } else {
            val resultText = BigDecimal(performance, MathContext.DECIMAL64).setScale(3, RoundingMode.DOWN)
            resourceProvider.getFormattedString(R.string.synthesis_performance_negative_text, percentageFormatter.formatRawPercent(resultText))
        }
    }

    /**
     * When the LIFE_INSURANCE_VL flag is off, this shows the technical error instead of the
     * generic one.
     */
    fun getClientEligibility(accountNumber: String, operationType: String) {
        viewModelScope.launch(dispatcher) {
            if (featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_VL)) {
                val (isConnectedWithPartOrBpf, isPending) = computeEligibilityFlags(accountNumber)
                if (isConnectedWithPartOrBpf) {
                    if (isPending) {
                        showErrorMessage()
                    } else {
                        navigateTo(SynthesisRoute.PendingSignatureEligibilityRoute)
                    }
                } else {
                    checkEligibility(accountNumber, operationType)
                }
            } else {
                showErrorMessage(resourceProvider.getString(R.string.technical_error))
            }
        }
    }

    /**
     * On success it publishes the label, then the Loaded state. A null contract shows the generic
     * error dialog.
     */
    fun getContractInfos(accountId: String) {
        viewModelScope.launch(dispatcher) {
            val contractInfo = lifeInsuranceSynthesisInteractor.loadSynthesis(accountId)
            if (contractInfo != null) {
                _messageState.value = contractInfo.label
                // The list is sorted once so that the rows and the donut share one order, and the
                // largest support gets icon index 0. Amounts 100, 300, 200 become 300, 200, 100.
                // The sort is stable, so equal amounts keep their input order.
                val sortedDesc = contractInfo.supportList.sortedByDescending { it.amount }
                _synthesisState.value = LifeInsuranceContractUiState.Loaded(
                    clientProfileViewDisplay = HubSavingsLifeInsuranceContractDisplayModel(
                        supportDisplayModels = buildSupportItems(sortedDesc),
                        donutChart = buildSynthesisDetail(sortedDesc, contractInfo.date)
                    )
                )
            } else {
                showErrorMessage()
            }
        }
    }

    /**
     * Labels for the pending-signature banner. Any other operation gives an empty string.
     */
    private fun getOperationLabel(operation: OperationType): String {
        return when (operation) {
            OperationType.PAYMENT -> resourceProvider.getString(R.string.synthesis_screens_operation_contribution)
            OperationType.ARBITRATION -> resourceProvider.getString(R.string.synthesis_screens_operation_arbitration)
            OperationType.REFUND -> resourceProvider.getString(R.string.synthesis_screens_operation_debit)
            else -> ""
        }
    }

    /**
     * Keeps only operations that are both eligible and PAYMENT. An empty result or a null answer
     * navigates to EligibilityRoute instead of emitting.
     */
    fun getSignatureEligibility(accountNumber: String) {
        viewModelScope.launch(dispatcher) {
            // The body runs only when the flag is reported as available. Otherwise nothing is
            // emitted.
            if (featureFlipper.isVisible(FeatureFlag.LIFE_INSURANCE_VL)) {
                val operations = lifeInsuranceSynthesisInteractor.getOperationEligibilities(accountNumber)
                if (operations != null) {
                    val contractOperations = operations
                        .filter { it.eligibility && it.operationType == OperationType.PAYMENT }
                        .map { OperationDisplayModel(getOperationTitle(it.operationType), it.operationType.name.lowercase()) }

                    val state = OperationUiState.Loaded(
                        operationDisplayModels = contractOperations
                    )
                    if (state.operationDisplayModels.isEmpty()) {
                        navigateTo(SynthesisRoute.EligibilityRoute)
                    } else {
                        _signatureState.value = state
                    }
                } else {
                    navigateTo(SynthesisRoute.EligibilityRoute)
                }
            }
        }
    }


    /**
     * Only the first pending PAYMENT feeds the banner. A pending list without a payment leaves the
     * banner unchanged, and PendingNone shows the generic error dialog. Each banner field is null
     * when its source value is null.
     */
    fun getPendingSignature(accountNumber: String) {
        viewModelScope.launch(dispatcher) {
            val pending = pendingSignatureInteractor.loadPendingSignature(accountNumber)
            when (pending) {
                is LifeInsurancePending.LifeInsurancePendingAvailable -> {
                    val payment = pending.data.firstOrNull { it.operation == OperationType.PAYMENT }
                    if (payment != null) {
                        _pendingSignatureState.value = SynthesisBannerUiState.PendingSignatureBannerUiState(
                            pendingSignatureBannerDisplayModel = PendingSignatureBannerDisplayModel(
                                pendingSignatureAmount = payment.amount?.let { currencyFormatter.formatCurrency(it) },
                                pendingSignatureOperation = payment.operation?.let { getOperationLabel(it) },
                                operationDate = payment.entryDate?.let {
                                    resourceProvider.getFormattedString(
                                        R.string.synthesis_rejectedEntityDate_text,
                                        dateFormatter.formatSmallDate(it)
                                    )
                                }
                            ),
                        )
                    }
                }
                LifeInsurancePending.LifeInsurancePendingNone -> {
                    showErrorMessage()
                }
            }
        }
    }

    /**
     * Titles for the signature operation list, separate from the banner labels. Any other
     * operation gives an empty string.
     */
    private fun getOperationTitle(operation: OperationType): String {
        return when (operation) {
            OperationType.PAYMENT -> resourceProvider.getString(R.string.million_rushmore_operation_contribution_title)
            OperationType.ARBITRATION -> resourceProvider.getString(R.string.million_rushmore_operation_arbitration_title)
            OperationType.REFUND -> resourceProvider.getString(R.string.million_rushmore_operation_debit_title)
            else -> ""
        }
    }

    /**
     * A null score fills the progress bar with 1.0f. A label gets a leading space so it can follow
     * the score text, and a missing label gives an empty string. The notice flag is always true in
     * this mapping.
     */
    fun getRiskProfile(accountId: String) {
        viewModelScope.launch(dispatcher) {
            val riskProfile = riskProfileInteractor.loadRiskProfile(accountId)
            // A missing risk profile sets the Error state, which the card shows as the general
            // error.
            if (riskProfile != null) {
                _contractInfoState.value = RiskProfileUiState.RiskProfileContent(
                    lifeInsuranceRiskProfileDisplayModel = LifeInsuranceRiskProfileDisplayModel(
                        clientOrRiskProfile = builder.mapRiskProfile(riskProfile),
                        scoreRisk = resourceProvider.getFormattedString(R.string.risk_profile_rate_text, builder.formatScore(riskProfile.scoreRisk)),
                        labelRisk = riskProfile.labelRisk?.let { " $it" } ?: "",
                        shouldDisplayProfileRiskNotice = true,
                        riskProgressBarDisplayModel = RiskProgressBarDisplayModel(null, riskProfile.scoreRisk?.toFloat() ?: 1.0f)
                    )
                )
            } else {
                _contractInfoState.value = RiskProfileUiState.RiskProfileError
            }
        }
    }

    /**
     * Only a non-null URI is published, so a failed lookup keeps the previous URI.
     */
    fun getRiskProfileNoticeUrl() {
        viewModelScope.launch(dispatcher) {
            val uri = riskProfileInteractor.getRiskProfilePdfUri()
            if (uri != null) {
                _noticeUriState.value = uri
            }
        }
    }
}
