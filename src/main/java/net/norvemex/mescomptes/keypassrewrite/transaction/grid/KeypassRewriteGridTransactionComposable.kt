/*
 * Drives a transaction PIN-grid flow by collecting the view model's grid state and PIN text and
 * branching on the current action. An error shows a general error dialog, and loading shows an
 * empty dialog that ignores dismiss requests. Displaying the grid wires digit entry, delete, clear
 * and reset back to the view model. Acceptance hands the context id, token and signature to the
 * caller. A remembered flag carries the verifying state into the grid's loading indicator.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import fr.lorveto.authentication.keypassrewrite.KeypassRewriteAction
import fr.lorveto.authentication.keypassrewrite.KeypassRewriteGridPasswordViewModel
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import androidx.compose.ui.graphics.asImageBitmap

@Composable
public fun KeypassRewriteGridTransactionComposable(
  gridPasswordViewModel: KeypassRewriteGridPasswordViewModel,
  onAcceptTransaction: (String, String, String) -> Unit,
  transactionId: String,
) {
  // Remembered so the flag survives recomposition. Only VerifyingPin sets it true, and DisplayGrid
  // reads whatever the last state left.
  val isCompleteFlag = remember { mutableStateOf(false) }
  // Each new emission from the flow triggers recomposition, so this branch reflects the latest
  // action.
  val uiState = gridPasswordViewModel.gridStateFlow.collectAsState().getTransactionState()
  val keyPassRewritePinCode = gridPasswordViewModel.pinDisplayFlow.collectAsState()
          .getPasswordText()
  when (uiState) {
    is KeypassRewriteAction.ErrorWithMessage -> {
      isCompleteFlag.setFlagValue(false)
      MCCommonGeneralErrorDialog(message = uiState.message)
    }

    KeypassRewriteAction.Idle -> {
      isCompleteFlag.setFlagValue(false)
    }

    KeypassRewriteAction.LoadingGrid -> {
      isCompleteFlag.setFlagValue(false)
      Dialog(onDismissRequest = { }) {
      }
    }

    KeypassRewriteAction.VerifyingPin -> {
      isCompleteFlag.setFlagValue(true)
    }

    is KeypassRewriteAction.DisplayGrid -> {
      // Keyed on Unit, the tracking call runs once while this branch stays composed, and runs
      // again only if the branch leaves and re-enters composition.
      LaunchedEffect(Unit) {
        gridPasswordViewModel.trackPinScreen()
      }

      KeypassRewriteGridTransactionDialog(
        onRatingChanged = { number ->
          gridPasswordViewModel.onDigitEntered(
            number,
            transactionId,
            displayModel = uiState.displayModel,
          )
        },
        onDismiss = { gridPasswordViewModel.resetGrid() },
        onSecondAction = gridPasswordViewModel::clearPin,
        onFirstAction = gridPasswordViewModel::deleteLastDigit,
        image = uiState.displayModel.bitmap.asImageBitmap(),
        rating = keyPassRewritePinCode.length,
        sounds = uiState.displayModel.sounds,
        loading = isCompleteFlag.getFlagValue()
      )
    }

    is KeypassRewriteAction.AcceptTransaction -> {
      isCompleteFlag.setFlagValue(false)
      // Keyed on Unit, so the callback fires once per entry into this branch rather than on every
      // recomposition.
      LaunchedEffect(Unit) {
        onAcceptTransaction(uiState.contextId, uiState.token, uiState.signature)
      }
    }

    else -> {
    } // do nothing
  }
}

/**
 * These helpers only read or write the wrapped value.
 */
private fun MutableState<Boolean>.setFlagValue(isComplete: Boolean) {
  value = isComplete
}

private fun MutableState<Boolean>.getFlagValue(): Boolean = value

private fun State<KeypassRewriteAction>.getTransactionState(): KeypassRewriteAction = value

private fun State<String>.getPasswordText(): String = value
