/*
 * Maps the shared payment dialog state onto what is drawn. The hidden state draws nothing. The
 * advisor state draws an alert with a call action and a close action. The no-advisor state shows
 * the general error dialog instead.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentCommonUiState
import net.norvemex.mescomptes.R

@Composable
fun LifeInsuranceContactAdvisorDialog(
    dialogState: LifeInsurancePaymentCommonUiState,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    when (dialogState) {
        LifeInsurancePaymentCommonUiState.HiddenState -> {}
        is LifeInsurancePaymentCommonUiState.ShowLifeInsurancePaymentContactAdvisorDialogUiState -> {
            val title = stringResource(id = R.string.life_insurance_call_advisor_dialog_title)
            // The message comes from the state object itself, while the title and both button
            // labels are fixed string resources.
            val message = dialogState.dialogMessage
            val confirmText =
                stringResource(id = R.string.life_insurance_call_advisor_dialog_call_action)
            val dismissText =
                stringResource(id = R.string.life_insurance_call_advisor_dialog_close_action)
            // Tapping outside and pressing close both go to onDismiss, so callers handle a single
            // dismissal path; only the call button triggers onConfirm.
            MCAlertDialog(
                onDismissRequest = onDismiss,
                titleText = title,
                messageText = message,
                confirmButtonText = confirmText,
                onConfirm = onConfirm,
                dismissButtonText = dismissText,
                onDismiss = onDismiss,
            )
        }
        LifeInsurancePaymentCommonUiState.NoContactAdvisorDialogState -> {
            showGeneralErrorDialog()
        }
    }
}
