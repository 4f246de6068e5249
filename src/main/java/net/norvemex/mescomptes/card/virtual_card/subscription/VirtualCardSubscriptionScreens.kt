/*
 * Renders the fixed outcome screens of the virtual card subscription flow, each by passing its own
 * icon, title, body text and primary button label to the shared DefaultIneligibleScreen. None of
 * these composables holds state. The caller supplies the two click handlers, which default to
 * no-op lambdas so a screen can appear without any wiring. Most icons come from theme attributes
 * resolved against the current Context, so the drawable shown follows the active theme.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.screen.DefaultIneligibleScreen
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

/**
 * Shown while the contract awaits signature. The main button opens the contract, and the secondary
 * handler is bound to the screen's link rather than to a second button.
 */
@Composable
fun VirtualCardSubscriptionWaitingSignature(
    onMainButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {}
) {
    DefaultIneligibleScreen(
        iconResId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.virtual_card_contract),
        title = stringResource(id = R.string.virtual_card_subscription_waiting_signature_title),
        text = stringResource(id = R.string.virtual_card_subscription_waiting_signature_text),
        primaryLabel = stringResource(id = R.string.virtual_card_subscription_show_contract),
        onPrimaryClick = onMainButtonClick,
        onLinkClick = onSecondaryButtonClick
    )
}

/**
 * Ineligibility screen. Its primary label is the same contact string used by the subscribed screen
 * below, so editing that string changes both screens.
 */
@Composable
fun VirtualCardSubscriptionIneligibleScreen(
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {}
) {
    DefaultIneligibleScreen(
        iconResId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.virtual_card_contact_advisor),
        title = stringResource(id = R.string.virtual_card_subscription_ineligible_title),
        text = stringResource(id = R.string.virtual_card_subscription_ineligible_text),
        primaryLabel = stringResource(id = R.string.virtual_card_subscription_contact_btn),
        onPrimaryClick = primaryAction,
        onLinkClick = secondaryAction
    )
}

/**
 * Confirmation after subscribing. primaryAction runs from the button and secondaryAction runs from
 * the link.
 */
@Composable
fun VirtualCardSubscriptionSubscribed(
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {}
) {
    DefaultIneligibleScreen(
        iconResId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.virtual_card_used),
        title = stringResource(id = R.string.virtual_card_subscription_done_title),
        text = stringResource(id = R.string.virtual_card_subscription_done_text),
        primaryLabel = stringResource(id = R.string.virtual_card_subscription_contact_btn),
        onPrimaryClick = primaryAction,
        onLinkClick = secondaryAction
    )
}

/**
 * Shown when a phone number or email is missing, using the generic ineligibility icon attribute.
 */
@Composable
fun VirtualCardSubscriptionMissionPhoneOrEmail(
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {}
) {
    DefaultIneligibleScreen(
        iconResId = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_ineligibility),
        title = stringResource(id = R.string.virtual_card_subscription_missing_phone_email_title),
        text = stringResource(id = R.string.virtual_card_subscription_missing_phone_email_text),
        primaryLabel = stringResource(id = R.string.virtual_card_subscription_missing_phone_email_main_button),
        onPrimaryClick = primaryAction,
        onLinkClick = secondaryAction
    )
}

/**
 * Technical-failure screen with a retry label. Its icon is a direct drawable resource, not a theme
 * attribute, so unlike the other screens it does not change with the theme.
 */
@Composable
fun VirtualCardSubscriptionTechnicalSubscription(
    onMainButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {}
) {
    // The two callbacks are handed to the screen in swapped order here.
    DefaultIneligibleScreen(
        iconResId = R.drawable.ic_close_with_bg,
        title = stringResource(id = R.string.virtual_card_subscription_technical_problem_title),
        text = stringResource(id = R.string.virtual_card_subscription_technical_problem_text),
        primaryLabel = stringResource(id = R.string.virtual_card_subscription_retry_btn),
        onPrimaryClick = onSecondaryButtonClick,
        onLinkClick = onMainButtonClick
    )
}
