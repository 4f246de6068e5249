/*
 * Draws the enrolled hub screen: a white header card with a status chip and a mobile-change link,
 * a card of four menu items, a de-enrolment confirmation dialog and an error dialog. The caller
 * supplies all actions as callbacks, and the screen itself only holds four remembered values:
 * popup, loading, error and counter. enrolledState is read again on each recomposition, and its
 * branch writes those values. The expected order is that the profile item opens the popup,
 * confirming arms error and calls onDeEnrollConfirm, and a later ErrorWithMessage then shows the
 * error dialog, while Deleted clears error and calls onDeleted.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.utils.colorPrimary
import fr.lorveto.keypass.rewrite.viewmodel.enrolled.EnrolledState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.components.KeypassMenuItem
import net.norvemex.mescomptes.keypassrewrite.components.KeypassChipText

/**
 * The dialog's onDismissRequest does nothing, so a back press or an outside tap does not close the
 * spinner; it stays up as long as a caller keeps composing it.
 */
@Composable
fun DisplayLoading() {
    Dialog(
        onDismissRequest = {},
        content = { CircularProgressIndicator() }
    )
}
/**
 * Every callback defaults to a no-op, so a caller can pass only the actions it handles; the screen
 * forwards clicks and otherwise only reacts to enrolledState.
 */
@Composable
fun KeypassRewriteEnrolledScreen(
    modifier: Modifier = Modifier,
    enrolledState: EnrolledState,
    onMobileChangeClick: () -> Unit = {},
    onPendingClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    onDeEnrollConfirm: () -> Unit = {},
    onFaqClick: () -> Unit = {},
    onDeleted: () -> Unit = {},
    onProfileClick: () -> Unit = {}
) {
    // Set to true only by the profile item, and set back to false by any of the de-enrolment
    // dialog's three callbacks.
    var popup by remember { mutableStateOf(false) }
    // Deleting is the only state that sets this to true; every other branch of the when below sets
    // it to false.
    var loading by remember { mutableStateOf(false) }
    // Arms the error dialog; set by the de-enrolment confirmation and cleared by the error
    // dialog's confirm or by a Deleted state.
    var error by remember { mutableStateOf(false) }
    // Starts at 0, so the pending label shows 0 until a Hub state supplies transactionsNumber.
    // It keeps the last loaded value through later states.
    var counter by remember { mutableStateOf(0) }

    // The primary-coloured background fills every area that the white cards leave uncovered,
    // including the gap between them.
    LazyColumn(
        modifier
            .fillMaxSize()
            .background(colorPrimary())
    ) {
            // All content sits in this one item, so the list scrolls it as a single block.
            item {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                    ,
                ) {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 25.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.keypass_cd_manage_title),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = colorResource(id = R.color.black),
                            style = LegacyTextStyles.titleStyle
                        )
                        // The chip is always shown checked with the uppercased status text,
                        // whatever enrolledState holds.
                        KeypassChipText(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                            isChecked = true,
                            text = stringResource(id = R.string.keypass_cd_manage_status).uppercase()
                        )
                    }

                    Text(
                        text = stringResource(id = R.string.keypass_cd_manage_label),
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .padding(top = 10.dp),
                        color = colorResource(id = R.color.black),
                        style = AppTheme.labelStyle
                    )

                   // The character offset that ClickableText passes to onClick is ignored, so a
                   // tap anywhere on the text triggers the callback.
                   ClickableText(
                       text = AnnotatedString(stringResource(id = R.string.keypass_label_mobile_change)),
                       modifier = Modifier
                           .padding(horizontal = 15.dp)
                           .padding(top = 30.dp)
                           .padding(bottom = 25.dp),
                       style = AppTheme.linkStyle.copy(color = colorResource(id = R.color.doveGray)),
                       onClick = {
                           onMobileChangeClick()
                       }
                   )


                }
                // The top padding comes before background in the chain, so the 15dp strip above
                // this card is not painted white and shows the list's primary colour.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp)
                        .background(colorResource(id = R.color.white)),
                ) {
                    // counter fills the format argument of the label, so a Hub state with
                    // transactionsNumber 3 makes the label show 3.
                    KeypassMenuItem(
                        label = stringResource(id = R.string.keypass_profile02_pending, counter),
                        subtitle = stringResource(id = R.string.keypass_profile02_pending_sub_label),
                        iconPainter = painterResource(id = R.drawable.keypass_ic_time)
                        ,onClick = {
                            onPendingClick()
                        }
                    )
                    KeypassMenuItem(
                        label = stringResource(id = R.string.keypass_profile02_history),
                        iconPainter = painterResource(id = R.drawable.ic_clock_back_accent)
                        ,onClick = {
                            onHistoryClick()
                        }

                    )
                    // On one click, onProfileClick runs first and then popup is set, so the
                    // de-enrolment dialog appears on the next recomposition.
                    KeypassMenuItem(
                        label = stringResource(id = R.string.keypass_profile02_profile),
                        iconPainter = painterResource(id = R.drawable.keypass_ic_locked)
                        ,onClick = {
                            onProfileClick()
                            popup = true
                        }
                    )
                    // This is the only item that is given an end icon and an accent tint.
                    KeypassMenuItem(
                        label = stringResource(id = R.string.keypass_home_enrolled_faq),
                        iconPainter = painterResource(id = R.drawable.ic_infos),
                        endIconPainter = painterResource(id = R.drawable.ic_group_2),
                        tint = colorAccent(),
                        onClick = {
                        onFaqClick()
                        }
                    )
                }

            if (loading) {
                DisplayLoading()
            }
        }
    }
    // The dialog is composed outside the LazyColumn, so it covers the whole screen and not just
    // one list item.
    if (popup) {
        // On confirm, error is set before onDeEnrollConfirm is called, so an ErrorWithMessage
        // produced in reply already finds the flag armed. Dismiss and outside tap only close the
        // dialog.
        MCAlertDialog(
            titleText = stringResource(id = R.string.keypass_profile02_de_enroll_popup_title),
            messageText = stringResource(id = R.string.keypass_profile02_de_enroll_popup_message),
            confirmButtonText = stringResource(id = R.string.keypass_profile02_de_enroll_popup_positive).uppercase(),
            dismissButtonText = stringResource(id = R.string.keypass_profile02_de_enroll_popup_negative).uppercase(),
            onConfirm = {
                popup = false
                error = true
                 onDeEnrollConfirm()
            },
            onDismiss = { popup = false },
            onDismissRequest = { popup = false }
        )
    }
    // Each branch writes the local flags, so they always follow the latest state passed in by the
    // caller.
    when (enrolledState) {
        EnrolledState.Loading -> {
            loading = false
        }
        is EnrolledState.Hub -> {
            loading = false
            // For example, a Hub state with transactionsNumber 5 sets counter to 5, and the label
            // keeps showing 5 after the state moves on.
            counter = enrolledState.transactionsNumber
        }
        is EnrolledState.ErrorWithMessage -> {
                loading = false
                // The error dialog shows only after a de-enrol confirmation has set error to true,
                // so an ErrorWithMessage state that arrives without one shows nothing. reset clears the flag,
                // so the dialog stays closed until the next confirmation.
                if (error)
                // Confirming clears error, which hides the dialog on the next recomposition even
                // if the state is still ErrorWithMessage.
                MCCommonGeneralErrorDialog(
                    message = enrolledState.message,
                    onConfirm = { error = false }
                )

        }
        EnrolledState.Deleted -> {
            loading = false
            // Clears the flag so an ErrorWithMessage state that follows a completed deletion does not reopen
            // the error dialog.
            error = false
            // Keyed on Unit, the effect runs onDeleted once while this branch stays in
            // composition; if the state leaves Deleted and later returns to it, the effect runs
            // again.
            LaunchedEffect(Unit) {
                onDeleted()
            }
        }
        EnrolledState.Deleting -> {
         // The spinner dialog depends only on this flag, so it shows from Deleting until the next
         // state arrives.
         loading = true
        }
    }
}
