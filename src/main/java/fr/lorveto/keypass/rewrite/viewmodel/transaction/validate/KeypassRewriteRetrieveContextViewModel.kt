/*
 * Loads a transaction awaiting validation, turns it into display data and publishes each step
 * through one state flow. getTransactionContext moves the state from Loading to either Failed or
 * TransactionContextRetrieved. On success it also starts a five-minute timer whose expiry pushes
 * TimedOut. decline stops that timer, then calls the interactor with the context id and reports
 * Completed or Failed. The track methods only forward fixed analytics labels.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.domain.model.TransactionWithContextModel
import fr.lorveto.keypass.rewrite.interactor.AntiFraudAdviceInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.ActionResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.ContextParseResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionValidationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateMessageProvider
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionContextHtmlBuilder
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class KeypassRewriteRetrieveContextViewModel(
    private val transactionInteractor: TransactionInteractor,
    private val antiFraudAdviceInteractor: AntiFraudAdviceInteractor,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val analyticsDataTransformer: AnalyticsLabels,
    private val webViewContextTransformer: TransactionContextHtmlBuilder,
    private val textBuilder: TemplateMessageProvider,
    analyticsWrapper: AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher
): AnalyticsViewModel(analyticsWrapper) {

    /**
     * Starts at Idle and only this class writes it; state exposes it to observers under the
     * read-only StateFlow type.
     */
    private val mutableState = MutableStateFlow<ContextState>(ContextState.Idle)
    val state: StateFlow<ContextState> = mutableState

    // Expires the retrieved transaction context after five minutes
    private val timer = object: CountDownTimer(DEFAULT_DELAY, DEFAULT_DELAY) {
        // The interval equals the whole duration, so there is no per-tick work to do.
        override fun onTick(millisUntilFinished: Long) {/*nothing*/}

        // Fires once the five minutes pass without a cancel, and replaces whatever state is
        // current with TimedOut.
        override fun onFinish() {
            timedOut = true
            emitTimedOut()
        }
    }

    private var timedOut = false

    /**
     * Cancelling here keeps a pending expiry from firing after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        timer.cancel()
    }

    /**
     * Both a parse failure and an empty context give an empty string, so the screen cannot tell
     * them apart; only Success yields HTML.
     */
    private fun resolveWebViewContext(transactionDetailModel: TransactionWithContextModel): String {
        val transactionContext =
            webViewContextTransformer.buildTransactionHtml(transactionDetailModel.context)
        var context = ""
        when(transactionContext) {
            is ContextParseResult.Failure,
            ContextParseResult.Empty -> context = ""
            is ContextParseResult.Success -> context = transactionContext.parsedContext
        }
        return context
    }

    /**
     * Each call launches a new coroutine. AlreadyValidated is handled the same way as Failure, and
     * only Success builds a display model and starts the expiry timer.
     */
    fun getTransactionContext(transactionId: String) {
        viewModelScope.launch(dispatcher) {
            mutableState.value = ContextState.Loading
            // Without an active profile, an empty id is still passed on instead of stopping the
            // request.
            val profileId = keypassRewriteManager.activeProfileId ?: ""
            when (val result = transactionInteractor.getTransaction(transactionId, profileId)) {
                is TransactionValidationResult.Failure,
                is TransactionValidationResult.AlreadyValidated -> {
                    mutableState.value = ContextState.Failed
                }
                is TransactionValidationResult.Success -> {
                    antiFraudAdviceInteractor.getAdvice()
                    // The countdown begins before the display model is built, so the five minutes
                    // run from a successful fetch.
                    timer.start()
                    val profileName = textBuilder.formatMessage(
                        templateId = result.transactionWithContext.template,
                        userName = keypassRewriteManager.configValue
                    )
                    // This is an exact, case-sensitive match: only the template "eConsentement"
                    // marks a document signature.
                    val isDocumentSignature =
                        result.transactionWithContext.template == "eConsentement"
                    val htmlContext = resolveWebViewContext(result.transactionWithContext)
                    val contextId = result.transactionWithContext.contextId
                    // A PIN is asked for every transaction type except "OOBVS"; for example,
                    // "OOBVS" gives false and any other value gives true.
                    val isPinNeeded =
                        result.transactionWithContext.transactionType != "OOBVS"
                    val operationTemplate =
                        result.transactionWithContext.template
                    val confirmationButtonLabel = textBuilder.resolveMessage(
                        templateId = result.transactionWithContext.template,
                    )

                    mutableState.value = ContextState.TransactionContextRetrieved(
                        KeypassRewriteTransactionValidationDisplayModel(
                            profileNameText = profileName,
                            isDocumentSignature = isDocumentSignature,
                            contextId = contextId,
                            htmlContext = htmlContext,
                            isPinNeeded = isPinNeeded,
                            operationTemplate = operationTemplate,
                            confirmationButtonLabel = confirmationButtonLabel
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets TimedOut whatever the current state is, so the timer must be stopped first if a later
     * result has to stand.
     */
    fun emitTimedOut() {
        mutableState.value = ContextState.TimedOut
    }

    fun decline(contextId: String) {
        // The timer is stopped before the request so that an expiry during it cannot overwrite
        // Completed or Failed with TimedOut.
        timer.cancel()
        viewModelScope.launch(dispatcher) {
            mutableState.value = ContextState.Loading
            when(val result = transactionInteractor.getTransactionByContext(contextId)) {
                is ActionResult.Failure -> {
                    mutableState.value = ContextState.Failed
                }
                is ActionResult.Success ->  {
                    mutableState.value = ContextState.Completed
                }
            }
        }
    }

    fun trackCancelConfirmed() = trackButton("Popin annulation operation cle digitale - ok")

    fun trackCancelPopinShown() = trackScreen(
        `in` = "Profil",
        screen = "Profil/cle digitale/operation/popin annulation operation"
    )

    /**
     * When the template has no label, the lookup returns null and no screen is tracked at all.
     */
    fun trackValidationRequested(operationTemplate: String) {
        val typeop: String? = analyticsDataTransformer.templateLabel(operationTemplate)
        typeop?.let {
            trackScreen(
                `in` = "Profil",
                screen = "Profil/cle digitale/operation/demande validation par cle digitale",
                mapOf(
                    "Dkey.typeop" to typeop,
                    "Dkey.statutop" to "En attente"
                )
            )
        }
    }

    fun trackConfirmTapped() = trackButton("Demande validation par cle digitale - confirmer")

    fun trackDeclineTapped() = trackButton("Demande validation par cle digitale - refuser")

    private companion object {
        // Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
        const val DEFAULT_DELAY = 5 * 60 * 1000L
    }
}
