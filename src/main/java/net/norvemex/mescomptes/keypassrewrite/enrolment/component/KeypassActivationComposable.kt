/*
 * Shows the activation UI that matches the view model's enrolment state. Pending calls
 * onActivationDone. Download and installation shows a progress dialog with its percentage. An
 * error shows an alert with the message. Any other state draws nothing. Because the state is
 * collected as Compose state, each new value recomposes this function and can change which branch
 * is drawn.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.EnrolmentState2
import net.norvemex.mescomptes.keypassrewrite.components.KeypassActivationDialog

@Composable
fun KeypassActivationComposable(
    activationViewModel: KeypassRewriteActivationViewModel,
    analyticsViewModel: AnalyticsViewModel,
    onActivationDone: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // collectAsState subscribes while this composable is in composition and gives the latest
    // value, so a change of state re-runs the when below.
    val enrolmentState by activationViewModel.state.collectAsState()
    when(val currentState = enrolmentState) {
        is EnrolmentState2.Pending -> {
            // A Unit key runs the callback once each time Pending enters composition, not on every
            // recomposition while it stays Pending.
            LaunchedEffect(Unit) {
                onActivationDone()
            }
        }
        is EnrolmentState2.DownloadAndInstallationInProgress -> {
            analyticsViewModel.trackEnrollment(EnrollmentTag.INSTALL_SCREEN)
            // The dialog is redrawn with each new state value, so the percentage it shows follows
            // the view model's updates.
            KeypassActivationDialog(currentState.percentage)
        }
        is EnrolmentState2.ErrorWithMessage -> {
            // Closing the dialog (OK, back or an outside tap) resets the view model and calls
            // onDismiss; without the reset the error state would remain.
            MCAlertDialog(
                onConfirm = {},
                confirmButtonText = stringResource(android.R.string.ok),
                onDismissRequest = {
                    activationViewModel.reset()
                    onDismiss()
                },
                messageText = currentState.message
            )
        }
        else -> {
            // Do nothing.
        }
    }
}
