/*
 * Renders a full-screen anti-fraud advice view on a dark background. A white spinner inside an
 * accent-coloured badge always sits near the top, and the content below it depends on the
 * AntiFraudAdviceState passed in. For AdviceState, the label, title and description of its
 * adviceModel form a block centred vertically in the remaining height. For NoAdviceState only the
 * spinner appears.
 */
package net.norvemex.mescomptes.keypassrewrite.antifraudadvice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.keypass.rewrite.viewmodel.antifraudadvice.AntiFraudAdviceState
import net.norvemex.mescomptes.R

/**
 * The screen is stateless and reads only its state parameter, so the caller must recompose it with
 * a new state to change what is shown.
 */
@Composable
fun KeypassRewriteAntiFraudAdviceScreen(
    modifier: Modifier = Modifier,
    state: AntiFraudAdviceState,
) {
    Box(modifier = modifier
        .fillMaxSize()
        .background(colorResource(R.color.backgroundDark))
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(start = 32.dp, end = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The 55dp corner radius exceeds half of every side of this 55dp-wide box, so the
            // corners clamp to fully rounded ends. Height is left unset, so the box takes the
            // spinner's own size.
            val modifierShield = Modifier
                .padding(top = 120.dp)
                .width(55.dp)
                .background(
                    colorAccent(),
                    shape = RoundedCornerShape(55.dp)
                )

            Box(
                modifier = modifierShield
            ) {
                // The spinner is drawn for every state, including AdviceState, so it keeps turning
                // while the advice is on screen.
                CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.white)
                    )
            }

            when (state){
                is AntiFraudAdviceState.AdviceState -> {
                    // This spacer and the one at the end of the branch both use weight(1f), so
                    // they split the Column's leftover height equally and centre the advice block
                    // between the badge and the bottom edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                // A null contentDescription makes accessibility services treat the
                                // icon as decorative and read only the label beside it.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_icon_infos),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 8.dp),
                                    colorFilter = ColorFilter.tint(colorResource(R.color.white))
                                )
                        Text(
                            text = state.adviceModel.label,
                            color = colorResource(R.color.white),
                            style = LegacyTextStyles.LabelListRow()
                        )
                    }

                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = state.adviceModel.title,
                        color = colorResource(R.color.white),
                        textAlign = TextAlign.Center,
                        style = AppTheme.titleBox
                    )

                    // The description shares the title's AppTheme.titleBox style and differs only
                    // in its larger 32dp top gap, against 16dp for the title.
                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = state.adviceModel.description,
                        color = colorResource(R.color.white),
                        textAlign = TextAlign.Center,
                        style = AppTheme.titleBox
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                // This branch adds nothing, so the Column holds only the badge and the rest of the
                // screen shows plain background.
                AntiFraudAdviceState.NoAdviceState -> {

                }
            }
        }
    }
}
