/*
 * Renders the required-actions section of the recent documents screen and turns clicks on it into
 * navigation. The public composable reads two independent states. The list state picks what to
 * draw: a header with one row per item, a generic error dialog, or nothing. Row clicks pass the
 * item id up through onRequiredActionClicked. The caller turns that id into a click state, which
 * comes back here to launch an activity or show an error dialog. After each launch,
 * resetClickUiStateAfterRedirection is called so the click state leaves Eligible/NotEligible and a
 * later re-entry into composition does not launch the same screen again.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.recent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionClickUiState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionItemState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsUiState
import java.util.Locale
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.waitingcontract.WaitingContractNotEligibleActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity

@Composable
fun DocsStmtsRecentRequiredActionsContent(
    modifier: Modifier = Modifier,
    requiredActionsUiState: RequiredActionsUiState,
    onRequiredActionClicked: (id: String) -> Unit,
    requiredActionsClickUiState: RequiredActionClickUiState,
    resetClickUiStateAfterRedirection: () -> Unit,
) {
    // States other than Ready and Unavailable draw nothing here. The click handling below still
    // runs in the same pass, so a click-error dialog can appear over a Ready list.
    when (requiredActionsUiState) {
        is RequiredActionsUiState.Ready ->
            DocsStmtsRequiredActionsReadyContent(modifier, requiredActionsUiState.requiredActions, onRequiredActionClicked)

        is RequiredActionsUiState.Unavailable -> MCCommonGeneralErrorDialog()
        else -> Unit
    }

    // The context is read here, in composable scope, because the LaunchedEffect block is a suspend
    // lambda and cannot read composition locals itself.
    val context = LocalContext.current

    // Error is drawn, not launched, so its dialog stays for as long as the state remains Error;
    // nothing in this file resets that state.
    when (requiredActionsClickUiState) {
        is RequiredActionClickUiState.Eligible -> {
            // This runs in an effect keyed on the click state, so the activity is launched once
            // per Eligible state rather than once for each composition.
            LaunchedEffect(requiredActionsClickUiState) {
                context.startActivity(
                    WaitingContractSummaryActivity.newIntent(context, requiredActionsClickUiState.id)
                )
                // startActivity returns without waiting for the new screen, so the reset runs
                // right after the launch request.
                resetClickUiStateAfterRedirection.invoke()
            }
        }

        is RequiredActionClickUiState.NotEligible -> {
            // Keyed like the Eligible branch. NotEligible carries no id, so its intent is built
            // from the context alone.
            LaunchedEffect(requiredActionsClickUiState) {
                context.startActivity(WaitingContractNotEligibleActivity.createIntent(context))
                resetClickUiStateAfterRedirection.invoke()
            }
        }

        is RequiredActionClickUiState.Error ->
            MCCommonGeneralErrorDialog(
                title = requiredActionsClickUiState.errorDisplayModel.title,
                message = requiredActionsClickUiState.errorDisplayModel.message
            )

        else -> Unit
    }
}

/**
 * The Row takes clicks. The divider sits outside it, so taps on the divider line do nothing.
 */
@Composable
private fun DocsStmtsRequiredActionItem(
    modifier: Modifier = Modifier,
    item: RequiredActionItemState,
    showDivider: Boolean,
    onRequiredActionClicked: (id: String) -> Unit,
) {
    Column(
        modifier = modifier.background(colorResource(R.color.white))
    ) {
        // clickable comes before padding, so the touch area and ripple include the 16dp padding.
        Row(
            modifier = Modifier
                .clickable { onRequiredActionClicked(item.id) }
                .padding(16.dp)
        ) {
            // The icon is decorative and has no content description. Its tint comes from a theme
            // attribute resolved during composition.
            Image(
                painter = painterResource(id = R.drawable.ic_doc_action),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    resolveColorAttribute(id = R.attr.docs_stmts_color_accent)
                )
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left over after the icon and the pill.
            // Long titles therefore wrap instead of pushing the pill out of the row.
            Column(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
            ) {
                Text(
                    text = item.title,
                    style = LegacyTextStyles.title(),
                    color = colorResource(id = R.color.mineShaft)
                )
                // signBeforeDate is passed as a format argument to the string resource and is
                // inserted as given, without any date formatting here.
                Text(
                    text = stringResource(
                        R.string.docs_stmts_recent_required_action_sign_before_date,
                        item.signBeforeDate
                    ),
                    style = AppTheme.caption,
                    color = colorResource(id = R.color.doveGray)
                )
            }
            // RoundedCornerShape(100) is a percentage, so the pill's ends are fully rounded
            // whatever its size. Locale.ROOT keeps the uppercasing independent of the device
            // locale's casing rules.
            Text(
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.pendingColor),
                        shape = RoundedCornerShape(100)
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 2.dp
                    ),
                text = stringResource(R.string.docs_stmts_recent_required_action_pill_status)
                    .uppercase(Locale.ROOT),
                style = LegacyTextStyles.label,
                color = colorResource(id = R.color.white)
            )
        }

        // Set by the caller so that dividers appear only between rows.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.lightGrey)
            )
        }
    }
}

/**
 * Only the outer Column receives the caller's modifier; each row uses its default Modifier.
 */
@Composable
private fun DocsStmtsRequiredActionsReadyContent(
    modifier: Modifier = Modifier,
    items: List<RequiredActionItemState>,
    onRequiredActionClicked: (id: String) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        DocsStmtsSectionHeaderTitle(
            title = stringResource(R.string.docs_stmts_recent_required_actions_title)
        )
        // With 3 items, indices 0 and 1 get a divider and index 2 (size - 1) does not. An empty
        // list draws only the header.
        items.forEachIndexed { index, item ->
            DocsStmtsRequiredActionItem(
                item = item,
                showDivider = index != items.size - 1,
                onRequiredActionClicked = onRequiredActionClicked
            )
        }
    }
}
