/*
 * Ineligibility screens for the digitized card PIN feature, each a thin wrapper that fills
 * DefaultIneligibleScreen with its own theme-resolved icon, title, body text and button labels.
 * Callers supply navigation callbacks and, optionally, an onTrack sink that defaults to a no-op.
 * Where a screen has a primary button, the caller's callback runs first and a fixed tracking label
 * is then passed to onTrack. No screen here passes link text.
 */
package net.norvemex.mescomptes.digitizedpin.eligibility

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.screen.DefaultIneligibleScreen
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

@Composable
internal fun DigitizedPinMissedNumberScreen(
    onUpdateInfosButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
    onTrack: (String) -> Unit = {}
) {
    // The icon comes from a theme attribute, so the drawable follows the theme of LocalContext
    // rather than being a fixed resource.
    val drawableId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_ineligibility)

    // The update-info callback runs before onTrack, so the tracking label is still sent if that
    // callback has already started navigating away.
    DefaultIneligibleScreen(
        iconResId = drawableId,
        title = stringResource(id = R.string.digitized_pin_ineligible_missed_number_title),
        text = stringResource(id = R.string.digitized_pin_ineligible_missed_number_text),
        primaryLabel = stringResource(
            id = R.string.digitized_pin_ineligible_missed_number_update_infos_btn
        ),
        linkText = null,
        secondaryLabel = stringResource(id = R.string.digitized_pin_ineligible_back_btn),
        onPrimaryClick = {
            onUpdateInfosButtonClick()
            onTrack("Code de ma carte numero manquant - mettre a jour mes informations")
        },
        onSecondaryClick = onFinishButtonClick
    )
}

/**
 * Same layout as the missed-number screen, but the primary button contacts an advisor instead of
 * updating details.
 */
@Composable
internal fun DigitizedPinMissedMailScreen(
    onContactAdvisorButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
    onTrack: (String) -> Unit = {}
) {
    val drawableId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_pin_missed_mail)

    DefaultIneligibleScreen(
        iconResId = drawableId,
        title = stringResource(id = R.string.digitized_pin_ineligible_Mail_title),
        text = stringResource(id = R.string.digitized_pin_ineligible_Mail_text),
        primaryLabel = stringResource(id = R.string.digitized_pin_ineligible_contact_btn),
        linkText = null,
        secondaryLabel = stringResource(id = R.string.digitized_pin_ineligible_back_btn),
        onPrimaryClick = {
            onContactAdvisorButtonClick()
            onTrack("Code de ma carte code courrier - contact")
        },
        onSecondaryClick = onFinishButtonClick,
    )
}


/**
 * Offers only the back button, and onBackButtonClick defaults to a no-op, so a caller that omits
 * it gets a button that does nothing.
 */
@Composable
internal fun DigitizedPinFraudeScreen(
    onBackButtonClick: () -> Unit = {}
) {
    val drawableId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.virtual_card_contact_advisor)

    // primaryLabel is null and no onPrimaryClick is passed, so this screen relies on the shared
    // screen's defaults for a missing primary action.
    DefaultIneligibleScreen(
        iconResId = drawableId,
        title = stringResource(id = R.string.digitized_pin_ineligible_fraude_title),
        text = stringResource(id = R.string.digitized_pin_ineligible_fraude_text),
        primaryLabel = null,
        linkText = null,
        secondaryLabel = stringResource(id = R.string.digitized_pin_ineligible_back_btn),
        onSecondaryClick = onBackButtonClick,

        )
}


/**
 * Unlike the other screens in this file, this one is public and also intercepts the system back
 * gesture.
 */
@Composable
fun DigitizedPinInaccessibleOperationScreen(
    onContactAdvisorButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
    onTrack: (String) -> Unit = {}
) {

    // System back calls the same callback as the secondary button, so both exits leave the screen
    // the same way.
    BackHandler(onBack = onFinishButtonClick)

    val drawableId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.virtual_card_contact_advisor)

    DefaultIneligibleScreen(
        iconResId = drawableId,
        title = stringResource(id = R.string.digitized_pin_inaccessible_op_title),
        text = stringResource(id = R.string.digitized_pin_inaccessible_op_text),
        primaryLabel = stringResource(id = R.string.digitized_pin_ineligible_contact_btn),
        linkText = null,
        secondaryLabel = stringResource(id = R.string.digitized_pin_ineligible_back_btn),
        onPrimaryClick = {
            onContactAdvisorButtonClick()
            onTrack("Code de ma carte operation non accessible - contact")
        },
        onSecondaryClick = onFinishButtonClick
    )
}
