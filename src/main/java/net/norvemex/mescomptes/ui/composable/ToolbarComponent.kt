package net.norvemex.mescomptes.ui.composable

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.theme.LargeTextStyle
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Standard toolbar used across the application.
 *
 * <pre class="code"><code class="language-kotlin">
 *
 * ToolbarComponent(
 *      title = "TheLibrary",
 *      navigationItem = null
 * )
 *
 * </code></pre>
 *
 * @param title the text displayed in the toolbar (it will automatically be uppercased)
 * @param navigationItem the item to be used as navigation icon / content description, if not provided the navigation
 * icon will be hidden
 * @param onNavigationClick callback invoked when navigationIcon is clicked
 * @param actionText (optional) the text displayed as action, shown before the action icon
 * @param iconPainter (optional) the icon painter in the action bar. If null, no
 * action icon will be shown whatsoever (action icon masked)
 * @param iconContentDescription (optional) the displayed action icon content description
 * @param onIconClick callback invoked when action icon is clicked
 * @param onActionClick callback invoked when actionText is clicked
 * @param backgroundColor (optional, defaults to [R.color.common_toolbar]) the toolbar block background color
 * @param contentColor (optional, defaults to [R.color.white]) the toolbar block content color
 */
@Composable
fun ToolbarComponent(
    title: String,
    modifier: Modifier = Modifier,
    navigationItem: NavigationItem?,
    onNavigationClick: () -> Unit = {},
    iconPainter: Painter? = null,
    iconContentDescription: String? = null,
    onIconClick: () -> Unit = {},
    actionText: String? = null,
    onActionClick: () -> Unit = {},
    backgroundColor: Color = colorResource(id = R.color.common_toolbar),
    contentColor: Color = colorResource(id = R.color.white)
) {
    // Nothing is collapsed or hidden here: title, navigation icon, text action and icon action are
    // each built only from what the caller passes, so an all-default call shows just the
    // uppercased title on the given background.
    TopAppBar(
        title = {
            // Title text, automatically uppercased, kept on a single line
            Text(
                text = title.uppercase(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LargeTextStyle.textStyle
            )
        },
        modifier = modifier.statusBarsPadding(),
        navigationIcon = { // Navigation icon
            // If navigation item not provided, consider navigation icon as hidden
            if (navigationItem != null) {
                // The button's click target is created only when a navigation item exists, so
                // onNavigationClick can never fire for a toolbar without one; its label comes from
                // the item's string resource rather than a caller string.
                IconButton(
                    onClick = onNavigationClick,
                    content = {
                        // Icon content. The content description is taken from the navigation item
                        Icon(
                            painter = painterResource(id = navigationItem.iconRes),
                            contentDescription = stringResource(id = navigationItem.contentDescriptionRes)
                        )
                    }
                )
            }
        },
        actions = { // Action bar (text and/or icon)
            // Text action
            actionText?.let {
                // Drawn before the icon, so when both are given the text sits to the left of the
                // icon in the action row. Its color is copied from contentColor so a custom
                // contentColor also recolors this text.
                MCTextButton(
                    text = it,
                    textStyle = LegacyTextStyles.button.copy(color = contentColor),
                    onClick = onActionClick
                )
            }
            // Icon action
            iconPainter?.let {
                // With iconPainter null nothing is emitted, so onIconClick and
                // iconContentDescription are ignored. A null description with a painter leaves the
                // icon unlabeled for accessibility services.
                IconButton(
                    onClick = onIconClick,
                    content = {
                        // Icon content, tinted with the content color
                        Icon(
                            painter = it,
                            contentDescription = iconContentDescription,
                            tint = contentColor
                        )
                    }
                )
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}
