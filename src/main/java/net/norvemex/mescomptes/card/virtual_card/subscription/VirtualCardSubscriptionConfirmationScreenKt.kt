/*
 * Shows the confirmation step of the virtual card subscription and routes its two buttons to
 * caller callbacks. VirtualCardSubscriptionConfirmationScreen reads the view model's state and
 * picks what to show. While the state is Loading, it starts loadConfirmed. On Confirmed, it draws
 * the stateless VirtualCardSubscriptionConfirmScreen, logs a screen view once, and wraps each
 * button callback with an analytics button event before forwarding it. On Empty, it shows a
 * general error dialog.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

/**
 * A layout with no state of its own. Both callbacks default to no-ops, so a callback the caller
 * omits leaves its button doing nothing.
 */
@Composable
fun VirtualCardSubscriptionConfirmScreen(
    onProceedClick: () -> Unit = {},
    onSignLaterClick: () -> Unit = {},
) {
    MdcTheme {
        Surface(
            modifier = Modifier.background(colorResource(id = R.color.white)),
        ) {
            // fillMaxSize gives the column a fixed height, which lets the weighted spacer further
            // down take up the free space.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 40.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // A fixed top gap that puts the icon and texts in the upper part of the screen.
                Spacer(modifier = Modifier.height(163.dp))

                // The icon drawable is resolved from a theme attribute
                Image(
                    painter = painterResource(
                        id = ResourceUtils.resolveDrawableResId(
                            LocalContext.current,
                            R.attr.virtual_card_validate,
                        ),
                    ),
                    contentDescription = stringResource(R.string.virtual_card_confirm_subscription_title),
                    modifier = Modifier.size(72.dp),
                )

                // The title is uppercased for display only; the image above uses the same string,
                // unchanged, as its content description.
                Text(
                    text = stringResource(R.string.virtual_card_confirm_subscription_title).uppercase(),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = colorAccent(),
                    textAlign = TextAlign.Center,
                    style = LegacySubtitleTheme.title(),
                )

                Text(
                    text = stringResource(R.string.virtual_card_confirm_subscription_description),
                    modifier = Modifier
                        .padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.description().copy(color = colorResource(id = R.color.mineShaft)),
                )
                // weight(1f) takes all vertical space the other children leave, which pins the two
                // buttons to the bottom of the padded column.
                Spacer(modifier = Modifier.weight(1f))
                MCButtons.PrimaryButton(
                    text = stringResource(R.string.virtual_card_confirm_subscription_finish_btn),
                    onClick = onProceedClick,
                )
                Spacer(
                    modifier = Modifier
                        .height(24.dp),
                )
                // capitalize() raises only the first character of the link text. The click offset
                // that ClickableText passes is ignored, so a tap anywhere on the text fires
                // onSignLaterClick.
                ClickableText(
                    text = AnnotatedString(stringResource(R.string.virtual_card_confirm_subscription_sign_later_btn)).capitalize(),
                    style = AppTheme.linkStyle.copy(color = colorResource(id = R.color.doveGray)),
                    onClick = { onSignLaterClick() },
                )
            }
        }
    }
}

/**
 * Wires the view model state and analytics to the confirmation layout. The caller gets the
 * Confirmed state's idGcc when the user proceeds to signature.
 */
@Composable
fun VirtualCardSubscriptionConfirmationScreen(
    viewModel: VirtualCardSubscriptionConfirmedViewModel,
    analyticsWrapper: AnalyticsTracker2,
    onProceedToSignatureButtonClick: (String) -> Unit,
    onSignLaterButtonClick: () -> Unit,
) {

    // collectAsState recomposes this function on each new state, so the branch shown always
    // matches the latest emitted value.
    when (val c = viewModel.state.collectAsState().value) {
        is VirtualCardSubscriptionConfirmedUiState.Confirmed -> {

            // Each click logs its button event first and then calls the caller's callback, so
            // analytics records the click before navigation reacts.
            VirtualCardSubscriptionConfirmScreen(
                onProceedClick = {
                    analyticsWrapper.trackButton("Carte virtuelle - poursuivre vers signature")
                    onProceedToSignatureButtonClick(c.idGcc)
                },
                onSignLaterClick = {
                    analyticsWrapper.trackButton("Carte virtuelle - signer plus tard")
                    onSignLaterButtonClick()
                },
            )

            // With key Unit, this effect runs once each time the Confirmed branch enters
            // composition; recompositions within the branch do not log the view again. The debit
            // type goes along as a screen-view attribute.
            LaunchedEffect(key1 = Unit, block = {
                analyticsWrapper.trackScreenView(
                    "Offres",
                    "Offres/carte virtuelle/souscription/etape 3 confirmation",
                    mapOf("Type.debit" to c.debitType)
                )
            })

        }
        // The Loading branch draws nothing, so the screen is blank until the state changes.
        VirtualCardSubscriptionConfirmedUiState.Loading -> {
            // Started once when the Loading branch enters composition, not on every recomposition,
            // so loadConfirmed is not called again while the state stays Loading.
            LaunchedEffect(key1 = Unit, block = {
                viewModel.loadConfirmed()
            })
        }
        VirtualCardSubscriptionConfirmedUiState.Empty -> {
            // The error dialog is shown on its own, with no content behind it, and it stays as
            // long as the state remains Empty.
            MCCommonGeneralErrorDialog()
        }
        else -> {}
    }
}
