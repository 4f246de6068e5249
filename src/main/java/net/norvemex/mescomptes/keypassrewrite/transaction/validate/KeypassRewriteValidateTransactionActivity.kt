/*
 * Runs the screen where the user approves or declines a pending transaction whose id arrives as an
 * intent extra, then returns the outcome to the caller and may open a result screen. onCreate
 * injects dependencies from the authentication component, turns push handling off until onDestroy
 * turns it back on, starts loading the transaction context, and builds a Compose UI that observes
 * the accept and anti-fraud view models. Acceptance either calls validate directly or goes through
 * a password grid first, and both paths load the anti-fraud advice. Each outcome handler tracks a
 * screen, sets a result whose extras depend on whether the intent came from
 * createIntentFromBundle, and finishes.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.validate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.authentication.keypassrewrite.KeypassRewriteGridPasswordViewModel
import fr.lorveto.keypass.rewrite.viewmodel.antifraudadvice.AntiFraudAdviceState
import fr.lorveto.keypass.rewrite.viewmodel.antifraudadvice.AntiFraudAdviceViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteAcceptTransactionViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteRetrieveContextViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.ValidationState
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.grid.AuthenticationComponent
import net.norvemex.mescomptes.keypassrewrite.ValidateActivityVisitor
import net.norvemex.mescomptes.keypassrewrite.antifraudadvice.KeypassRewriteAntiFraudAdviceScreen
import net.norvemex.mescomptes.keypassrewrite.transaction.confirmation.KeypassRewriteTransactionConfirmationOkActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.grid.KeypassRewriteGridTransactionComposable
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteValidateTransactionActivity : GreenLockedActivity() {

    /**
     * The lateinit fields are only assigned by the inject call at the start of onCreate, so
     * reading any of them before that throws.
     */
    @field:Inject
    lateinit var retrieveContextViewModel: KeypassRewriteRetrieveContextViewModel

    @field:Inject
    lateinit var acceptViewModel: KeypassRewriteAcceptTransactionViewModel

    @field:Inject
    internal lateinit var antiFraudAdviceViewModel: AntiFraudAdviceViewModel

    @field:Inject
    lateinit var gridPasswordViewModel: KeypassRewriteGridPasswordViewModel

    @field:Inject
    lateinit var pushNotificationAnalyzer: PushToggle

    @field:Inject
    lateinit var themePicker: ThemeResolver

    /**
     * Resolved lazily from the application component; the same manager supplies the injector in
     * onCreate and disposes a component in onDestroy.
     */
    private val scopeManager: ScopeManager by lazy {
        AppComponentHolder.component.scopeManager
    }

    /**
     * Defaults to false when the extra is absent; only createIntentFromBundle sets it to true.
     */
    private val isPaylibValidation by lazy {
        intent.getBooleanExtra(PARAM_02, false)
    }

    /**
     * Defaults to true; only createIntentWithoutResultScreen sets it to false, and it is only
     * consulted outside the paylib branch.
     */
    private val shouldLaunchResultScreen by lazy {
        intent.getBooleanExtra(PARAM_03, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every injected field is set before any later
        // step of onCreate reads it.
        scopeManager.get(AuthenticationComponent::class.java).keypassRewrite.inject(this)

        super.onCreate(savedInstanceState)

        setTheme(themePicker.mesComptesTheme())
        // createIntentFromBundle writes PARAM_01 only when the bundle's TransactionID is
        // non-blank, so intents from that path can arrive here without it.
        val transactionId = intent.requireStringExtra(PARAM_01)
        // Disabled for the whole life of the activity; onDestroy calls enable after
        // super.onDestroy.
        pushNotificationAnalyzer.disable()

        // The fetch starts before setContent, and the screen composed below reads its result from
        // this same view model.
        retrieveContextViewModel.getTransactionContext(transactionId)

        // The callback is enabled from the start, so both the system back gesture and the toolbar
        // back button, which dispatches through onBackPressed, end in onBackCancelled.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackCancelled()
                }
            },
        )

        setContent {
            // collectAsState makes the content recompose each time either view model emits a new
            // state.
            val acceptState = acceptViewModel.state.collectAsState()
            val antiFraudState = antiFraudAdviceViewModel.state.collectAsState()
            ScreenContent(
                title = stringResource(R.string.keypass_validate_transaction_toolbar),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed,
            ) {
                // The screen's completion maps to onDeclined and its fallback maps to onError; its
                // onError only stores the operation template, which the failure screens read
                // later.
                KeypassRewriteValidateTransactionScreen(
                    retrieveContextViewModel = retrieveContextViewModel,
                    onCompleted = this@KeypassRewriteValidateTransactionActivity::onDeclined,
                    onAcceptTransaction = { contextId, pinConfirmed ->
                        if (pinConfirmed) {
                            // When the PIN is confirmed, only the grid is loaded here; acceptance
                            // happens later in the grid composable's callback, which supplies the
                            // token and signature.
                            gridPasswordViewModel.loadGrid(contextId)
                        } else {
                            antiFraudAdviceViewModel.loadAdvice()
                            acceptViewModel.validate(contextId)
                        }
                    },
                    onTimedOut = this@KeypassRewriteValidateTransactionActivity::onTimeout,
                    onFallback = this@KeypassRewriteValidateTransactionActivity::onError,
                    onError = { acceptViewModel.operationTemplate = it },
                )
                // Its acceptance path mirrors the direct one: advice is loaded first, then
                // validateAfterPin receives the grid's token and signature.
                KeypassRewriteGridTransactionComposable(
                    gridPasswordViewModel = gridPasswordViewModel,
                    onAcceptTransaction = { contextId, token, signature ->
                        antiFraudAdviceViewModel.loadAdvice()
                        acceptViewModel.validateAfterPin(contextId, token, signature)
                    },
                    transactionId = transactionId,
                )
            }
            antiFraudState.value.let { state ->
                when (state) {
                    AntiFraudAdviceState.NoAdviceState -> Unit
                    is AntiFraudAdviceState.AdviceState -> {
                        // This BackHandler is registered after the activity's callback, so while
                        // it is in composition it gets back presses first and onBackCancelled is
                        // not reached.
                        BackHandler {
                            // Do not allow to leave this dialog by back button
                        }
                        // Keyed on Unit, so trackStep2 runs once each time the advice branch
                        // enters composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            acceptViewModel.trackStep2()
                        }
                        ScreenContent(showToolbar = false) {
                            KeypassRewriteAntiFraudAdviceScreen(state = antiFraudState.value)
                        }
                    }
                }
            }
            // Keyed on the state, so a terminal state calls onValidated, onTimeout or onError
            // once rather than on each recomposition.
            acceptState.value.let { state ->
                LaunchedEffect(state) {
                    // Success carries the confirmation texts, Failed is reported as a timeout,
                    // Validated is reported as a technical error, and Idle does nothing.
                    when (state) {
                        is ValidationState.Success -> onValidated(state.confirmationTitle, state.confirmationSubtitle)
                        ValidationState.Failed -> onTimeout()
                        ValidationState.Idle -> Unit
                        ValidationState.Validated -> onError()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The component is disposed before super.onDestroy, and push is re-enabled only after it.
        scopeManager.disposeComponent(ValidateActivityVisitor::class.java)

        super.onDestroy()

        pushNotificationAnalyzer.enable()
    }

    /**
     * intent.putExtra changes the activity's own launch intent and returns it, so the result data
     * is that intent, PARAM extras included, plus the added key. The paylib branch never opens a
     * result screen, whatever shouldLaunchResultScreen holds.
     */
    fun onError() {
        acceptViewModel.trackScreenView("Profil/cle digitale/operations en attente/detail operation/erreur validation operation")
        if (isPaylibValidation) {
            setResult(
                Activity.RESULT_CANCELED,
                intent.putExtra(
                    "KEY_PAYLIB_VALIDATION",
                    "KEY_PAYLIB_VALIDATION_ERROR",
                ),
            )
        } else {
            setResult(Activity.RESULT_CANCELED, intent.putExtra("KEY_KO_REASON", TransactionKoReason.TECHNICAL_ERROR))
            if (shouldLaunchResultScreen) {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        context = this,
                        koReason = TransactionKoReason.TECHNICAL_ERROR,
                        operationTemplate = acceptViewModel.operationTemplate,
                    ),
                )
            }
        }
        finish()
    }

    /**
     * RESULT_FIRST_USER differs from the RESULT_CANCELED set by onDeclined, which lets callers
     * tell a back press from a decline; no screen is tracked and no data is attached.
     */
    fun onBackCancelled() {
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    /**
     * Reached through the screen's onCompleted callback, and it follows the same branches as
     * onError, with CANCELED as the reason.
     */
    fun onDeclined() {
        acceptViewModel.trackScreenView("Profil/cle digitale/operation/confirmation annulation")
        if (isPaylibValidation) {
            setResult(
                Activity.RESULT_CANCELED,
                intent.putExtra(
                    "KEY_PAYLIB_VALIDATION",
                    "KEY_PAYLIB_VALIDATION_STAT_DECLINE",
                ),
            )
        } else {
            setResult(Activity.RESULT_CANCELED, intent.putExtra("KEY_KO_REASON", TransactionKoReason.CANCELED))
            if (shouldLaunchResultScreen) {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        context = this,
                        koReason = TransactionKoReason.CANCELED,
                        operationTemplate = acceptViewModel.operationTemplate,
                    ),
                )
            }
        }
        finish()
    }

    /**
     * In the non-paylib case RESULT_OK carries no data; the title and the nullable subtitle only
     * go to the confirmation screen.
     */
    fun onValidated(title: String, subtitle: String?) {
        acceptViewModel.trackConfirmationStep()
        if (isPaylibValidation) {
            setResult(
                Activity.RESULT_OK,
                intent.putExtra(
                    "KEY_PAYLIB_VALIDATION",
                    "KEY_PAYLIB_VALIDATION_OK",
                ),
            )
        } else {
            setResult(Activity.RESULT_OK)
            if (shouldLaunchResultScreen) {
                startActivity(
                    KeypassRewriteTransactionConfirmationOkActivity.createIntent(this, title, subtitle),
                )
            }
        }
        finish()
    }

    /**
     * The paylib branch uses the same error value as onError, so a paylib caller receives the same
     * extra for a timeout as for a technical error; other callers get TIMEOUT as the reason.
     */
    fun onTimeout() {
        acceptViewModel.trackScreenView("Profil/cle digitale/operations en attente/detail operation/expiration delai validation")
        if (isPaylibValidation) {
            setResult(
                Activity.RESULT_CANCELED,
                intent.putExtra(
                    "KEY_PAYLIB_VALIDATION",
                    "KEY_PAYLIB_VALIDATION_ERROR",
                ),
            )
        } else {
            setResult(Activity.RESULT_CANCELED, intent.putExtra("KEY_KO_REASON", TransactionKoReason.TIMEOUT))
            if (shouldLaunchResultScreen) {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        context = this,
                        koReason = TransactionKoReason.TIMEOUT,
                        operationTemplate = acceptViewModel.operationTemplate,
                    ),
                )
            }
        }
        finish()
    }

    /**
     * The keys are private, so callers can only set these extras through the factory methods
     * below.
     */
    companion object {
        private const val PARAM_01: String = "#PARAM01"
        private const val PARAM_02: String = "#PARAM02"
        private const val PARAM_03: String = "#PARAM03"

        /**
         * Only the id is set, so the paylib flag stays false and the result screen flag stays
         * true.
         */
        @JvmStatic
        fun createIntent(context: Context, transactionId: String): Intent {
            return Intent(context, KeypassRewriteValidateTransactionActivity::class.java)
                .putExtra(PARAM_01, transactionId)
        }

        @JvmStatic
        fun createIntentFromBundle(context: Context, bundle: Bundle): Intent {
            return Intent(context, KeypassRewriteValidateTransactionActivity::class.java).apply {
                // The caller's bundle is modified in place before its entries are copied into the
                // intent.
                val idOptional = bundle.getString("TransactionID")
                if (!idOptional.isNullOrBlank()) bundle.putString(PARAM_01, idOptional)
                bundle.putBoolean(PARAM_02, true) // Is coming from paylib
                // putExtras copies every entry of the bundle, including the original TransactionID
                // key, alongside the PARAM keys.
                putExtras(bundle)
            }
        }

        /**
         * A result is still set and finish still runs; only the startActivity call in the
         * non-paylib branches is skipped.
         */
        @JvmStatic
        fun createIntentWithoutResultScreen(context: Context, transactionId: String): Intent {
            return Intent(context, KeypassRewriteValidateTransactionActivity::class.java)
                .putExtra(PARAM_01, transactionId)
                .putExtra(PARAM_03, false) // Do not send result screens
        }
    }
}
