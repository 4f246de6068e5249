/*
 * Draws a white elevated card for one client profile. The top row shows the model's icon beside a
 * column with the title, the subtitle, an optional description and a status line made of a
 * coloured dot and a label. Below it sit a full-width divider and an uppercase link. All text and
 * icons, and the status colour resource ids, come from the display model. Only the link colour is
 * passed in. The composable keeps no state, and tapping the link only invokes the caller's lambda.
 */
package net.norvemex.mescomptes.hubsavings.families.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.theme.LegacyLabelTypography
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileDisplayModel as ClientProfileViewDisplay

import net.norvemex.mescomptes.R

/**
 * The caller's modifier is extended with outer padding rather than replaced. Because `modifier`
 * comes first with a default, callers that omit it must name the later arguments.
 */
@Composable
fun CardClientProfileView(
    modifier: Modifier = Modifier,
    nameColor: Color,
    clientProfileViewDisplay: ClientProfileViewDisplay,
    onClickWebViewProfileClient: () -> Unit
) {
    // The 16dp horizontal and 4dp vertical padding sit outside the card, so they space it from its
    // neighbours rather than inset its content.
    Card(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp
            ),
        shape = RoundedCornerShape(4.dp),
        elevation = 4.dp,
        backgroundColor = androidx.compose.ui.res.colorResource(id = R.color.white)
    ) {
        // The column has only vertical padding, so the divider below reaches both card edges.
        Column(
            modifier = Modifier.padding(
                top = 24.dp,
                bottom = 16.dp
            )
        ) {
            // The icon and text block share the row width in a 1:2 ratio by weight.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill = false the icon takes at most one third of the row and may be
                // narrower. The padding comes after the weight, so it is carved out of that share.
                Image(
                    painter = painterResource(id = clientProfileViewDisplay.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(horizontal = 24.dp),
                )
                // The text column takes two thirds of the row. Its end padding keeps text off the
                // card edge, and its 24dp bottom padding separates the status line from the
                // divider.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .padding(end = 24.dp, bottom = 24.dp)
                ) {
                    Text(
                        text = clientProfileViewDisplay.title,
                        style = LegacyTypography.h1,
                        color = colorResource(id = R.color.mineShaft),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    Text(
                        text = clientProfileViewDisplay.subTitle,
                        style = LegacyLabelTypography.labelLarge,
                        color = colorResource(id = R.color.mineShaft),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    // When description is null, no Text is emitted. Its bottom padding goes with
                    // it, so no empty gap is left.
                    clientProfileViewDisplay.description?.let {
                        Text(
                            text = it,
                            style = LegacyLabelTypography.labelMedium,
                            color = colorResource(id = R.color.doveGray),
                            modifier = Modifier.padding(bottom = 8.dp)
                        )
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Clip is applied before background, so the 6dp dot is painted round. In
                        // the reverse order it would be a square.
                        Spacer(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = clientProfileViewDisplay.stateDotColor))
                        )
                        // Both the dot and this label take colour resource ids from the model, so
                        // a state can pair any dot colour with any text colour.
                        Text(
                            text = clientProfileViewDisplay.stateText,
                            style = LegacyTypography.h3,
                            color = colorResource(id = clientProfileViewDisplay.stateTextColor),
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
            // The divider spans the full card width between the profile row and the link.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = colorResource(id = R.color.asvSeparatorClientProfile)
            )
            // Kotlin's uppercase() does not depend on the device locale, so the casing is the same
            // on every device.
            Text(
                text = clientProfileViewDisplay.linkWebViewText.uppercase(),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp
                    )
                    .clickable {
                        // The padding comes before clickable, so the 16dp start and top insets are
                        // outside the tappable area.
                        onClickWebViewProfileClient()
                    },
                style = LegacyTypography.h3,
                color = nameColor
            )


        }
    }
}
