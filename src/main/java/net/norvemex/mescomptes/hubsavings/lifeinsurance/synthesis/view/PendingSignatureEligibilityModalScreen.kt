/*
 * Shows a white, scrollable modal about pending-signature eligibility, with an illustration, a
 * title, a description, a primary action and a close button. The screen composable reports a
 * tracking event once, then passes both click callbacks unchanged to the view. The view holds no
 * state of its own and only lays out content. It reads the navigation bar insets once per
 * composition and uses them to pad both ends of the column.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.composable.button.LegacyButtons
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.shared.android.util.ResourceUtils

import net.norvemex.mescomptes.R

@Composable
internal fun PendingSignatureEligibilityModalScreen(
    onClickCloseModal: () -> Unit,
    onDocumentPendingSignatureClick: () -> Unit,
    trackPendingSignatureEligibilityScreen: () -> Unit,
) {
    // Keyed on Unit, so the tracking callback runs once when the screen enters composition and not
    // on later recompositions; it fires again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(Unit) {
        trackPendingSignatureEligibilityScreen()
    }

    PendingSignatureEligibilityModalView(
        onClickCloseModal = onClickCloseModal,
        onDocumentPendingSignatureClick = onDocumentPendingSignatureClick,
    )
}

/**
 * The caller's modifier starts the chain, so anything it sets is applied ahead of the width,
 * scroll, background and padding added here.
 */
@Composable
internal fun PendingSignatureEligibilityModalView(
    modifier: Modifier = Modifier,
    onClickCloseModal: () -> Unit,
    onDocumentPendingSignatureClick: () -> Unit,
) {
    // The inset values come from the current window, so the top and bottom spacers follow the
    // navigation bar's size when it changes.
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(
                state = rememberScrollState()
            )
            .background(
                color = Color.White,
            )
            .padding(horizontal = 38.dp),
    ) {
        Spacer(modifier = Modifier.height(navigationBarsPadding.calculateTopPadding()))
        // The drawable id is looked up from a theme attribute using the current context. The image
        // has no content description, so accessibility services treat it as decorative.
        Image(
            painter = painterResource(ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_asv_pending_signature_eligibility)),
            modifier = Modifier.padding(top = 32.dp),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(48.dp))

        Text(
            text = stringResource(id = R.string.lifeinsurance_title_pending_signature_eligibility_modal),
            style = LegacyTextStyles.tt4Mcc,
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(id = R.string.lifeinsurance_description_pending_signature_eligibility_modal),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center,
            style = AppTheme.bodyMccStandardOne,
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        LegacyButtons.PrimaryButton(
            text = stringResource(R.string.lifeinsurance_pending_signature_eligibility_button_modal),
            onClick = onDocumentPendingSignatureClick
        )
        // Tapping here calls onClickCloseModal, while the primary button above calls
        // onDocumentPendingSignatureClick; this view dismisses nothing itself and leaves both
        // outcomes to the caller.
        MCTextButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.lifeinsurance_modal_terminate),
            onClick = { onClickCloseModal() }
        )
        // Keeps the close button clear of the bottom edge and the navigation bar.
        Spacer(modifier = Modifier.height(40.dp + navigationBarsPadding.calculateBottomPadding()))
    }
}
