/*
 * Draws a round filter button with an icon, a text label and an optional count badge in one row of
 * button content. The label color tints both the icon and the text. The button's background color
 * is reused as the badge digit color. The badge appears only for a nonzero badgeCount and shows at
 * most two characters.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.wrapInSquare
import fr.lorveto.compose.legacyui.utils.colorAccent

@Composable
internal fun MCFilterButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = fr.lorveto.resources.mc.R.drawable.ic_filter,
    badgeCount: Int = 0,
    badgeColor: Color = colorAccent(),
    onClick: () -> Unit = {},
) {
    // This one color tints the icon and the label, and at half alpha it also serves as the
    // disabled content color.
    val labelColor = colorResource(fr.lorveto.resources.mc.R.color.filter_content)
    // The same surface color fills the button and colors the badge digits, so the number reads in
    // the button's own background color.
    val buttonContentColor = colorResource(fr.lorveto.resources.common.R.color.surface)

    // The shadow grows from 3 dp to 6 dp while pressed, and the disabled colors are the enabled
    // ones at half alpha.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 3.dp, pressedElevation = 6.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonContentColor,
            disabledBackgroundColor = buttonContentColor.copy(alpha = 0.5f),
            disabledContentColor = labelColor.copy(alpha = 0.5f),
        ),
        content = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(18.dp),
                tint = labelColor,
            )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = LegacyTextStyles.filterLabel,
            )
            if (badgeCount != 0) {
                // The badge circle is drawn before the padding is applied, so it covers the padded
                // area as well as the digits.
                Text(
                    text = if (badgeCount > 9) {
                        "9+"
                    } else {
                        // Counts above 9 collapse to "9+", so 12 shows "9+" and 7 shows "7".
                        badgeCount.toString()
                    },
                    modifier = Modifier
                        .background(
                            color = badgeColor,
                            shape = CircleShape
                        )
                        .wrapInSquare()
                        .padding(4.dp),
                    color = buttonContentColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}
