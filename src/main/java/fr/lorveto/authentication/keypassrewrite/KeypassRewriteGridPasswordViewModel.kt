/*
 * Drives a grid-based PIN entry screen through two state flows. loadGrid fetches a grid
 * configuration, decodes its image and publishes either a DisplayGrid action carrying a new-style
 * or old-style display model, or an error. Each entered digit is stored in the interactor's grid
 * positions while pinDisplay shows one asterisk for it. onPinEntered needs the display model
 * published by DisplayGrid: it picks a verification call by model type and ends in
 * AcceptTransaction or an error. Both coroutines run on the injected dispatcher inside
 * viewModelScope.
 */
package fr.lorveto.authentication.keypassrewrite

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoder
import fr.lorveto.authentication.keypassrewrite.interactor.KeypassAuthInteractor
import fr.lorveto.authentication.keypassrewrite.interactor.KeypassRewriteLoginInteractor
import fr.lorveto.authentication.keypassrewrite.interactor.LoginStatus
import fr.lorveto.authentication.keypassrewrite.interactor.PasswordGridResult
import fr.lorveto.keypass.rewrite.R
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.versioning.ApplicationName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The same dispatcher runs both grid loading and PIN verification, and the resources object
 * supplies every fallback error text.
 */
open class KeypassRewriteGridPasswordViewModel(
    private val gridPasswordInteractor: KeypassAuthInteractor,
    private val verifyPasswordInteractor: KeypassRewriteLoginInteractor,
    private val gridType: PasswordGridType,
    private val resources: Resources,
    private val deviceManager: DeviceInfoManager,
    private val bitmapDecoder: GridBitmapDecoder,
    private val applicationName: ApplicationName,
    analyticsWrapper: AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher
) : AnalyticsViewModel(analyticsWrapper) {

    companion object

    /**
     * Starts at Idle and goes to LoadingGrid, then DisplayGrid or ErrorWithMessage. It can then go
     * to VerifyingPin, then AcceptTransaction or ErrorWithMessage. resetGrid returns it to Idle.
     */
    private val gridState = MutableStateFlow<KeypassRewriteAction>(KeypassRewriteAction.Idle)
    val gridStateFlow: StateFlow<KeypassRewriteAction> = gridState

    /**
     * Holds one asterisk per entered digit and never the digits themselves, which live in the
     * interactor's grid positions.
     */
    private val pinDisplay = MutableStateFlow<String>("")
    val pinDisplayFlow: StateFlow<String> = pinDisplay

    /**
     * Unlike resetGrid, this leaves the grid state as it is and does not start a new login.
     */
    fun clearPin() {
        pinDisplay.value = ""
        gridPasswordInteractor.cancelLogin()
    }

    fun resetGrid() {
        pinDisplay.value = ""
        gridPasswordInteractor.cancelLogin()
        // Cancel comes before start, so the restarted login replaces any pending one before the
        // state goes back to Idle.
        gridPasswordInteractor.startLogin()
        gridState.value = KeypassRewriteAction.Idle
    }

    fun deleteLastDigit() {
        // The guard keeps the mask and the positions the same length: with "***" shown, one call
        // leaves "**" and removes the last offered position.
        if (pinDisplay.value.isNotEmpty()) {
            pinDisplay.value = pinDisplay.value.substring(0, pinDisplay.value.length - 1)
            gridPasswordInteractor.getGridPositions().pollLast()
        }
    }

    fun loadGrid(contextId: String) {
        // Set before launching so observers see loading at once, before the coroutine runs on the
        // dispatcher.
        gridState.value = KeypassRewriteAction.LoadingGrid
        viewModelScope.launch(dispatcher) {
            gridPasswordInteractor.startLogin()
            gridPasswordInteractor.cancelLogin()
            pinDisplay.value = ""

            // The configuration pairs the grid type with whether touch exploration is currently
            // enabled.
            val passwordGridConfiguration = PasswordGridConfiguration(
                gridType,
                deviceManager.isTouchExplorationEnabled()
            )

            when (val result = gridPasswordInteractor.verifyPasswordGrid(passwordGridConfiguration)) {
                is PasswordGridResult.Success -> {
                    // An image the platform cannot decode shows the generic error instead of a grid.
                    val grid = bitmapDecoder.decodeGridImage(result.passwordGrid) ?: run {
                        gridState.value = KeypassRewriteAction.ErrorWithMessage(resources.getString(R.string.keypass_error_message_generic))
                        return@launch
                    }
                    // A null sound list becomes empty, and empty entries are dropped: a list of
                    // three with one empty string yields two sounds.
                    val sounds = result.passwordGrid.gridSoundEncoded64ArrayList?.filter { it.isNotEmpty() } ?: emptyList()

                    gridState.value = KeypassRewriteAction.DisplayGrid(
                        KeypassRewriteDisplayModel.KeypassRewriteNewGridDisplayModel(
                            contextId,
                            result.passwordGrid.identifier,
                            grid,
                            sounds,
                            result.templateLcf,
                            result.execution
                        )
                    )
                }
                is PasswordGridResult.SuccessOld -> {
                    // Same decode fallback as the new-grid branch, but the old-grid model carries
                    // no template or execution.
                    val converter = bitmapDecoder.decodeGridImage(result.passwordGrid) ?: run {
                        gridState.value = KeypassRewriteAction.ErrorWithMessage(resources.getString(R.string.keypass_error_message_generic))
                        return@launch
                    }
                    val sounds = result.passwordGrid.gridSoundEncoded64ArrayList?.filter { it.isNotEmpty() } ?: emptyList()

                    gridState.value = KeypassRewriteAction.DisplayGrid(
                        KeypassRewriteDisplayModel.KeypassRewriteOldGridDisplayModel(
                            contextId,
                            result.passwordGrid.identifier,
                            converter,
                            sounds
                        )
                    )
                }
                is PasswordGridResult.Failure -> {
                    // Uses the throwable's localized message when there is one, otherwise the
                    // generic error text.
                    gridState.value = KeypassRewriteAction.ErrorWithMessage(
                        result.throwable.localizedMessage
                            ?: resources.getString(R.string.keypass_error_message_generic)
                    )
                }
            }
        }
    }

    fun onPinEntered(transactionId: String, displayModel: KeypassRewriteDisplayModel) {
        gridState.value = KeypassRewriteAction.VerifyingPin
        viewModelScope.launch(dispatcher) {
            // New-grid models verify with their own template id, template and execution; any other
            // model uses the interactor's login execution plus the transaction id.
            val result = if (displayModel is KeypassRewriteDisplayModel.KeypassRewriteNewGridDisplayModel) {
                verifyPasswordInteractor.loginRpim(
                    displayModel.templateId,
                    displayModel.template,
                    displayModel.execution
                )
            } else {
                // Only the template id is taken from the display model here; the execution comes
                // from the interactor's current login.
                verifyPasswordInteractor.verifyPassword(
                    gridPasswordInteractor.getLoginExecution(),
                    transactionId,
                    displayModel.templateId
                )
            }

            when (result) {
                // An empty status has no message of its own, so the generic error is shown.
                LoginStatus.Empty -> {
                    gridState.value = KeypassRewriteAction.ErrorWithMessage(
                        resources.getString(R.string.keypass_error_message_generic)
                    )
                }
                is LoginStatus.FailureWithMessage -> {
                    gridState.value = KeypassRewriteAction.ErrorWithMessage(
                        result.message ?: resources.getString(R.string.keypass_error_message_generic)
                    )
                }
                is LoginStatus.Success -> {
                    // The context id comes from the display model, so it matches the one passed to
                    // loadGrid.
                    gridState.value = KeypassRewriteAction.AcceptTransaction(
                        displayModel.contextId,
                        result.verifyPasswordResponse.tokenPassword,
                        result.verifyPasswordResponse.tokenPasswordSignature
                    )
                }
            }
        }
    }

    fun trackPinScreen() {
        val titleContext = "Profil"
        // The screen path is built by prefixing the title context.
        val path = "$titleContext/cle digitale/operation/etape 1 saisie du code"
        trackScreen(
            titleContext,
            path,
            mapOf("Form.start" to "1"),
            Form("Validation operation par cle digitale", "Etape 1")
        )
    }

    fun onDigitEntered(digit: Int, transactionId: String, displayModel: KeypassRewriteDisplayModel) {
        // The digit is added to the positions before the mask grows, so the count checked below
        // includes it.
        gridPasswordInteractor.getGridPositions().offer(digit)
        pinDisplay.value = pinDisplay.value + "*"
        // Only this application submits automatically once six digits are entered
        if (gridPasswordInteractor.getGridPositions().size == 6 &&
            applicationName.value == ApplicationName.MESCOMPTES.value
        ) {
            // The check is for exactly six, so a seventh digit does not submit again; for any
            // other application name, onPinEntered is not called here.
            onPinEntered(transactionId, displayModel)
        }
    }
}
