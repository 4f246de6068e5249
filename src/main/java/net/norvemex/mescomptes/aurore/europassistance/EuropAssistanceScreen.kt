/*
 * Draws the Europ Assistance introduction page as a full-screen Box with two children: a
 * vertically scrolling column of image, title, body text, legal text and a button, and a back
 * arrow drawn over it. The Box draws later children on top, so the arrow stays fixed above the
 * content while the column scrolls underneath. The composable keeps no state of its own beyond the
 * scroll position. All actions go out through the two lambdas, so the hosting activity decides
 * what back and redirection mean.
 */
package net.norvemex.mescomptes.aurore.europassistance

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.TextWithLink
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

@Composable
fun EuropAssistanceScreen(
    onBackClicked: () -> Unit,
    onRedirectionToEuropAssistance: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 40.dp, horizontal = 24.dp)
        ) {
            // The drawable id comes from the theme attribute R.attr.ic_protect_numeric_life
            // through ResourceUtils, not from a fixed drawable. The null contentDescription marks
            // the picture as decorative, so accessibility services skip it.
            Image(
                painter = painterResource(
                    id = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_protect_numeric_life)
                ),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentDescription = null,
            )
            // The 64 dp horizontal padding adds to the column's 24 dp, so the title wraps within a
            // narrower band than the body text.
            Text(
                text = stringResource(id = R.string.europassistance_title),
                modifier = Modifier.padding(vertical = 24.dp, horizontal = 64.dp),
                style = LegacyTextStyles.titleStyle,
                color = colorResource(id = R.color.mineShaft)
            )
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(id = R.string.europassistance_content),
                color = colorResource(id = R.color.mineShaft),
                style = AppTheme.paragraph
            )
            // Both padding calls apply one after the other, giving 24 dp on each side, 16 dp above
            // and 40 dp above the button. The grey colour is set both in the copied style and
            // through the color parameter.
            TextWithLink(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp, bottom = 40.dp),
                text = stringResource(id = R.string.europassistance_legals),
                textStyle = AppTheme.footnote
                    .copy(color = colorResource(id = R.color.doveGray)),
                color = colorResource(id = R.color.doveGray),
            )
            // The click is passed straight through, so the host alone starts the external flow.
            MCButtons.PrimaryButtonWithEndIcon(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.europassistance_button),
                iconEnd = painterResource(id = R.drawable.ic_external_link),
                onClick = onRedirectionToEuropAssistance
            )
        }
        // The arrow's 40 dp top and 24 dp start padding match the column's outer padding, so it
        // sits at the column's top-left corner. Because clickable comes after padding, only the
        // icon itself reacts to touch, not the padded margin.
        Image(
            modifier = Modifier
                .padding(top = 40.dp, start = 24.dp)
                .clickable {
                    onBackClicked()
                },
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = stringResource(id = R.string.accessibility_back_menu),
        )
    }
}
