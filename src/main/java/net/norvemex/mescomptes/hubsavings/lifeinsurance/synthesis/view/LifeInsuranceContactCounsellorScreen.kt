/*
 * Shows a fixed, full-height error modal whose icon and texts all come from resources and which
 * asks the user to contact a counsellor. It holds no state; the caller supplies both behaviours as
 * callbacks. The primary button runs the contact callback and then the close callback, while the
 * terminate button runs only the close callback. Nothing here touches navigation, so the modal
 * goes away only if onClickCloseModal removes it.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

@Composable
fun LifeInsuranceContactCounsellorScreen(
    modifier: Modifier = Modifier,
    onClickContactAdvisor: () -> Unit,
    onClickCloseModal: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keeps the content below the status bar
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))

        // The drawable is a fixed resource, not a theme attribute, and the null contentDescription
        // keeps this decorative icon out of accessibility services.
        Image(
            modifier = Modifier.padding(top = 102.dp),
            painter = painterResource(id = R.drawable.ic_asv_payment_ineligibility),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(top = 48.dp),
            text = stringResource(id = R.string.lifeinsurance_modal_error_title),
            style = AppTheme.header(),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center
        )


        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.lifeinsurance_modal_error_description),
            style = AppTheme.body(),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center,
        )

        // The weighted spacer fills the remaining column height, which pins both buttons to the
        // bottom above the 40dp bottom padding.
        Spacer(Modifier.weight(1f))

        // The contact action runs first, so it starts before the close callback clears the modal.
        MCButtons.PrimaryButton(
            text = stringResource(id = R.string.lifeinsurance_modal_error_contact),
            onClick = {
                onClickContactAdvisor.invoke()
                onClickCloseModal.invoke()
            }
        )

        // Terminate only closes the modal and does not contact anyone.
        MCTextButton(
            modifier = Modifier.padding(top = 24.dp, bottom = 40.dp),
            text = stringResource(id = R.string.lifeinsurance_modal_terminate),
            onClick = {
                onClickCloseModal.invoke()
            }
        )
    }
}
