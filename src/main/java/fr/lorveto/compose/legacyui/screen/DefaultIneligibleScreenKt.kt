/*
 * Renders a vertically scrolling screen with an icon, a centered title and body text, then up to
 * three optional actions: a primary button, a link and a grey secondary button. Each action is
 * drawn only when its label is non-null. A click on an action goes to its matching callback, and
 * each callback does nothing unless the caller supplies one. The link shows a shared default
 * string unless the caller passes other text or null.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.resources.McStrings
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.resources.common.CommonColorIds
import fr.lorveto.resources.mc.McColors

@Composable
fun DefaultIneligibleScreen(
    iconResId: Int,
    title: String,
    text: String,
    primaryLabel: String?,
    linkText: String? = stringResource(McStrings.defaultLinkText),
    secondaryLabel: String? = null,
    onPrimaryClick: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    Surface(
        modifier = Modifier.background(colorResource(CommonColorIds.backgroundColor))
    ) {
        // The padding comes after verticalScroll, so it pads the scrolled content and moves with
        // it rather than staying fixed at the viewport edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The title doubles as the image's content description, so accessibility services read
            // the title for the icon.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = title
            )
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = title,
                color = colorResource(CommonColorIds.textColor),
                textAlign = TextAlign.Center,
                style = LegacyTextStyles.title()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = text,
                color = colorResource(CommonColorIds.textColor),
                textAlign = TextAlign.Center,
                style = AppTheme.body()
            )
            Spacer(modifier = Modifier.height(40.dp))
            Spacer(modifier = Modifier.weight(1f))
            // The primary button is skipped when primaryLabel is null, and callers must pass that
            // argument because it has no default.
            if (primaryLabel != null) {
                MCButtons.PrimaryButton(
                    text = primaryLabel,
                    onClick = onPrimaryClick
                )
            }
            // This spacer and the one below are unconditional, so their 24dp gaps stay even when
            // the button or link beside them is hidden.
            Spacer(modifier = Modifier.height(24.dp))

            // Passing null hides the link, while leaving the argument out shows
            // McStrings.defaultLinkText, resolved during composition.
            if (linkText != null) {
                val annotatedString = AnnotatedString(linkText)
                // The character offset given to onClick is ignored, so a tap anywhere on the text
                // calls onLinkClick.
                ClickableText(
                    text = annotatedString,
                    style = AppTheme.styles.link().copy(
                        color = colorResource(McColors.linkColor)
                    ),
                    onClick = { onLinkClick() }
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            if (secondaryLabel != null) {
                MCButtons.GreyButton(
                    text = secondaryLabel,
                    onClick = onSecondaryClick
                )
            }
        }
    }
}
