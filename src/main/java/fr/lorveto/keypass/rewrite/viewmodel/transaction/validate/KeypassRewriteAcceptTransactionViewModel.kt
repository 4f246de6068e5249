/*
 * Drives acceptance of a transaction and its analytics. validate and validateAfterPin start a
 * five-second timer and call the interactor's createTransaction, then publish the outcome through
 * the state flow. A Pending result counts as accepted, but Success is emitted only once the timer
 * has finished and acceptance is recorded, so the confirmation appears no earlier than the
 * timeout. Failure maps to Validated and TimeOut to Failed. The tracking methods read
 * operationTemplate, which callers set beforehand.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.CheckResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionErrorTransformer
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class KeypassRewriteAcceptTransactionViewModel(
    private val taTransactionInteractor: TransactionInteractor,
    analyticsWrapper: AnalyticsTracker2,
    private val analyticsDataTransformer: AnalyticsLabels,
    private val errorTATransformer: TaErrorMessageMapper,
    private val transactionConfirmationBuilder: TransactionErrorTransformer,
    val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel(analyticsWrapper) {
    /**
     * Template name used for the analytics labels and for the Success title and hint; it must be
     * set before validation or tracking.
     */
    var operationTemplate = ""
    /**
     * Set on a Pending result; together with timeoutElapsed it decides which side publishes
     * Success.
     */
    private var operationAccepted = false
    private var timeoutElapsed = false

    /**
     * Starts at Idle and is written only by validateOperation and the timer.
     */
    private val mutableState = MutableStateFlow<ValidationState>(ValidationState.Idle)
    val state: StateFlow<ValidationState> = mutableState

    fun trackStep2() {
        trackScreen(
            "Profil",
            "Profil/cle digitale/operation/etape 2 conseil pedagogique",
            form = Form(name = "Validation operation par cle digitale", "Etape 2"),
        )
    }

    /**
     * If the labels mapper returns null for the template, no screen is tracked.
     */
    fun trackScreenView(screen: String) {
        analyticsDataTransformer.templateLabel(operationTemplate)?.also {
            trackScreen(
                "Profil",
                screen,
                mapOf("Dkey.typeop" to it),
            )
        }
    }

    fun trackConfirmationStep() {
        analyticsDataTransformer.templateLabel(operationTemplate)?.also {
            val screenName = "Profil/cle digitale/operation/etape 3 confirmation validation"
            val formName = "Validation operation par cle digitale"

            trackForm(Form(name = formName, "Etape 3"))
            // The confirmation type is "paiement 3DS" only when the template label equals that
            // exact text, and "generique" otherwise.
            trackScreen(
                "Profil",
                screenName,
                mapOf(
                    "Dkey.typeconfirmation" to
                        if (it == "Validation achat en ligne sans Paylib") {
                            "paiement 3DS"
                        } else {
                            "generique"
                        },
                ),
            )
        }
    }

    /**
     * The tick interval equals the total duration, so only onFinish does work, firing once after
     * 5000 ms.
     */
    private val timer =
        object : CountDownTimer(MAX_TIME_TO_WAIT_FOR_VALIDATION, MAX_TIME_TO_WAIT_FOR_VALIDATION) {
            override fun onTick(l: Long) {}

            // If Pending already arrived, Success is published here; otherwise the Pending branch
            // publishes it when it arrives.
            override fun onFinish() {
                timeoutElapsed = true
                if (operationAccepted) {
                    mutableState.value =
                        ValidationState.Success(
                            transactionConfirmationBuilder.getOperationLabel(operationTemplate),
                            transactionConfirmationBuilder.getOptionalHint(operationTemplate),
                        )
                }
            }
        }

    /**
     * The timer starts before the interactor call, so the wait covers the whole request.
     */
    fun validate(contextId: String) {
        viewModelScope.launch(dispatcher) {
            timer.start()
            validateOperation(contextId)
        }
    }

    fun validateAfterPin(
        contextId: String,
        token: String,
        signature: String,
    ) {
        viewModelScope.launch(dispatcher) {
            timer.start()
            validateOperation(contextId, token, signature)
        }
    }

    /**
     * validateAfterPin passes its token as pinCode and its signature as substituteIv, and both are
     * null on the plain validate path. The work runs in a child coroutine on the same dispatcher.
     */
    private fun validateOperation(
        contextId: String,
        pinCode: String? = null,
        substituteIv: String? = null,
    ) {
        viewModelScope.launch(dispatcher) {
            val result =
                taTransactionInteractor.createTransaction(
                    contextId = contextId,
                    token = pinCode,
                    signature = substituteIv,
                )

            // Failure sets Validated and TimeOut sets Failed right away, without waiting for the
            // timer.
            when (result) {
                is CheckResult.Failure -> {
                    errorTATransformer.getMessageForException(result.error)
                    mutableState.value = ValidationState.Validated
                }

                CheckResult.Pending -> {
                    operationAccepted = true
                    if (timeoutElapsed) {
                        mutableState.value =
                            ValidationState.Success(
                                transactionConfirmationBuilder.getOperationLabel(operationTemplate),
                                transactionConfirmationBuilder.getOptionalHint(operationTemplate),
                            )
                    }
                }

                is CheckResult.TimeOut -> {
                    errorTATransformer.getMessageForException(result.error)
                    mutableState.value = ValidationState.Failed
                }
            }
        }
    }

    companion object {
        /**
         * In milliseconds: five seconds, used for both the timer duration and its tick interval.
         */
        private const val MAX_TIME_TO_WAIT_FOR_VALIDATION = 5000L
    }
}
