package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import net.norvemex.mescomptes.R

/**
 * The summary's technical error: the positive button renews the request, the other one (and an
 * outside tap or back press) leaves the flow.
 */
@Composable
fun TechnicalErrorAlertDialog(
    onDismissCta: () -> Unit,
    onPositiveButtonClick: () -> Unit,
) {
    MCAlertDialog(
        onDismissRequest = {},
        titleText = stringResource(R.string.virtual_card_subscription_technical_problem_title),
        messageText = stringResource(R.string.virtual_card_subscription_technical_problem_text),
        confirmButtonText = stringResource(R.string.virtual_card_subscription_retry_btn),
        onConfirm = onPositiveButtonClick,
        dismissButtonText = stringResource(R.string.virtual_card_subscription_dialog_close),
        onDismiss = onDismissCta,
    )
}
