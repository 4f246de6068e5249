/*
 * Draws a full-width header bar with a back button, the title in upper case and an info button.
 * The two click handlers come from the caller. The caller's modifier is applied to each of the
 * three children rather than to the bar itself.
 */
package net.norvemex.mescomptes.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.LargeTextStyle
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

@Composable
fun ToolBarHeader(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick:() -> Unit,
    onInfoClick:() -> Unit
) {
    // The bar colour comes from a theme attribute resolved through the current context, so it
    // follows the active theme instead of a fixed colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(
                    ResourceUtils.resolveColorResId(
                        LocalContext.current, R.attr.commonStatusbar
                    )
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 26 dp top padding here, on the title and on the info button keeps all three items
        // level below the status bar area.
        IconButton(
            onClick = onBackClick,
            modifier = modifier.padding(
                start = 0.dp,
                top = 26.dp
            ),
            content = ToolBarComposables.backIconLambda
        )
        // The weight makes the title column take all leftover width, which pushes the info button
        // to the far end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title.uppercase(),
                modifier = modifier.padding(
                    start = 16.dp,
                    top = 26.dp
                ),
                color = colorResource(R.color.white),
                style = LargeTextStyle.textStyle,
            )
        }
        // The 16 dp end padding mirrors the title's start inset.
        IconButton(
            onClick = onInfoClick,
            modifier = modifier.padding(top = 26.dp, end = 16.dp),
            content = ToolBarComposables.infoIconLambda
        )
    }
}
