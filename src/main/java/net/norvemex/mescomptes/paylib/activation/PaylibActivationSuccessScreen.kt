/*
 * Shows the full-screen confirmation after a Paylib subscription is activated: a check badge, an
 * uppercase title, a subtitle and a finish button over a green-blue background. The screen holds
 * no state. Its one callback is reached both from the system back gesture and from the finish
 * button, so the caller decides where the user goes next. The content column scrolls vertically,
 * so it is still reachable on small screens or with large font scales.
 */
package net.norvemex.mescomptes.paylib.activation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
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
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

@Composable
fun PaylibActivationSuccessScreen(onTerminateClicked: () -> Unit) {

    // Back is routed to the same callback as the finish button. Without this, back would pop the
    // screen through the normal navigation path instead of through the caller's exit logic.
    BackHandler {
        onTerminateClicked()
    }

    Box(modifier = Modifier
        .background(colorResource(id = R.color.lightBlueGreen))
    ) {

        // fillMaxSize is set here rather than on the outer Box. The Box wraps this column, so the
        // background colour still covers the whole area the column takes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(
                modifier = Modifier
                    .height(74.dp)
            )

            // Round white badge holding the check icon
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .aspectRatio(1f)
                    .background(colorResource(R.color.white), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The tint is the same colour as the screen background, so the check reads as a
                // background-coloured mark inside the white circle. The description is null, so
                // accessibility services skip the icon and read only the title text below it.
                Icon(
                    modifier = Modifier
                        .size(62.dp),
                    painter =
                    painterResource(id = R.drawable.ic_check_white),
                    tint = colorResource(R.color.lightBlueGreen),
                    contentDescription = null
                )
            }
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )

            // uppercase() in Kotlin uses the invariant locale, so the casing of the translated
            // string does not depend on the device locale.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.paylib_subscription_activated).uppercase(),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                style = LegacyTextStyles.titleStyle,
            )

            Spacer(
                modifier = Modifier
                    .height(32.dp)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.paylib_subscription_activated_subtitle ),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                style = AppTheme.body(),
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )

            // The lambda is passed through unchanged, so a tap here and the back gesture trigger
            // exactly the same action.
            MCButtons.WhiteButton(
                text = stringResource(id = R.string.button_finish),
                onClick = onTerminateClicked
            )

            Spacer(
                modifier = Modifier
                    .height(40.dp)
            )
        }
    }
}
