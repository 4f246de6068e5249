/*
 * Wraps InformationFrame as a fixed compact preset built from the McColors resources: an
 * accent-colored caption title, a resource-colored subtitle, a tinted icon, a transparent border
 * and 4 dp corners.
 */
package fr.lorveto.compose.legacyui.composable.frame

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.resources.common.CommonDrawableIds
import fr.lorveto.resources.mc.McColors

/**
 * The tint and background defaults are resolved through colorResource on each composition, and
 * passing tint = null draws the icon untinted.
 */
@Composable
public fun MCInformationFrame(
    modifier: Modifier = Modifier, title: String? = null,
    subtitle: String? = null,
    imageRes: Int = CommonDrawableIds.mcInformationIcon,
    tint: ColorFilter? = ColorFilter.tint(
        color = colorResource(id = McColors.iconTint)),
    backgroundColor: Color = colorResource(id = McColors.frameBackground)
) {
    // With android.R.color.transparent, the 1 dp border is still drawn but cannot be seen, and
    // compact = true centers the icon vertically.
    InformationFrame(modifier = modifier, title = title, titleStyle = LegacyTextStyles.caption.copy(
        color = colorAccent()), subtitle = subtitle,
        subtitleStyle = AppTheme.normal.copy(
            color = colorResource(id = McColors.subtitleText)), imageRes = imageRes, tint = tint, compact = true,
        backgroundColor = backgroundColor, borderColor = android.R.color.transparent, cornerRadius = 4.dp)

}
