/*
 * Loads one transaction's details and publishes the outcome as a state flow for the detail screen.
 * retrieveTransactionDetail asks the interactor for the transaction and passes its context to the
 * HTML builder. It then maps every outcome to a TransactionDetailState, and interactor or parse
 * failures become text from the error mapper. Screen analytics go out only after a successful
 * parse, through trackTransaction, which needs both the status label and the template label to
 * resolve.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.detail

import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.ContextParseResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionValidationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionContextHtmlBuilder
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class TransactionDetailViewModel(
    private val interactor: TransactionInteractor,
    private val analyticsDataTransformer: AnalyticsLabels,
    private val errorTATransformer: TaErrorMessageMapper,
    private val webViewContextTransformer: TransactionContextHtmlBuilder,
    analyticsWrapper: AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel(analyticsWrapper) {

    /**
     * Starts at Idle until retrieveTransactionDetail runs; only this class writes it, while
     * collectors get the read-only view below.
     */
    private val mutableState =
        MutableStateFlow<TransactionDetailState>(TransactionDetailState.Idle)
    val state: StateFlow<TransactionDetailState> = mutableState

    // Tracks the detail screen only when both labels are known
    fun trackTransaction(transactionStatus: String, template: String) {
        // Either lookup may return null, for a status or template the label mapper has no label
        // for; in that case nothing is tracked rather than a partial tag map.
        val actionName = analyticsDataTransformer.templateLabel(template)
        val status = analyticsDataTransformer.taStatusLabel(transactionStatus)

        if (status != null && actionName != null) {
            trackScreen(
                `in` = "Profil",
                screen = "Profil/cle digitale/menu/historique des operations/detail operation",
                tags = mapOf(
                    "Dkey.statutop" to status,
                    "Dkey.typeop" to actionName
                )
            )
        }
    }

    fun retrieveTransactionDetail(transactionId: String) {
        // Each call starts its own coroutine on the injected dispatcher, so with overlapping calls
        // the last one to finish sets the final state.
        viewModelScope.launch(dispatcher) {
            // Set before the suspending call so collectors can show progress while the interactor
            // works.
            mutableState.value = TransactionDetailState.Loading
            // A single assignment moves the state straight from Loading to one final state.
            // Failure and AlreadyValidated both show the mapper's text for the carried error,
            // while an unusable context falls back to the fixed technical error code.
            mutableState.value = when (val result = interactor.getTransactionDetails(transactionId)) {
                is TransactionValidationResult.Success -> {
                    // The HTML is built from the context; a Failure or Empty parse still ends
                    // in an error state even though the detail call succeeded.
                    when (val parseResult = webViewContextTransformer.buildTransactionHtml(result.transactionWithContext.context)) {
                        is ContextParseResult.Success -> {
                            // Tracking happens only on this path, so a transaction whose context
                            // cannot be built is never reported as viewed.
                            trackTransaction(
                                result.transactionWithContext.transactionStatus,
                                result.transactionWithContext.template
                            )
                            // Carries the builder's parsedContext output rather than the raw
                            // context returned by the interactor.
                            TransactionDetailState.TransactionDetailRetrieved(parseResult.parsedContext)
                        }
                        is ContextParseResult.Failure,
                        ContextParseResult.Empty ->
                            TransactionDetailState.ErrorWithMessage(
                                message = errorTATransformer.getMessageForErrorCode(
                                    ResponseCode.TECHNICAL_ERROR.code
                                ),
                            )
                    }
                }

                is TransactionValidationResult.Failure -> TransactionDetailState.ErrorWithMessage(
                    message = errorTATransformer.getMessageForException(result.error)
                )

                is TransactionValidationResult.AlreadyValidated -> TransactionDetailState.ErrorWithMessage(
                    message = errorTATransformer.getMessageForException(result.error)
                )
            }
        }
    }
}
