/*
 * Draws a full-width card with an icon on the left and an optional title and subtitle stacked on
 * the right. The background and the 1 dp border both use a RoundedCornerShape built from
 * cornerRadius, so the fill and the outline share the same corners. borderColor is a color
 * resource id resolved with colorResource, while backgroundColor is already a Color. The image has
 * a null content description, so accessibility services treat it as decorative.
 */
package fr.lorveto.compose.legacyui.composable.frame

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.utils.colorWindowBackground
import fr.lorveto.compose.legacyui.utils.thenIf
import fr.lorveto.resources.common.CommonColorIds
import fr.lorveto.resources.common.CommonDrawableIds

@Composable
public fun InformationFrame(
    modifier: Modifier = Modifier, title: String? = null,
    titleStyle: TextStyle = TextStyle(color = colorAccent(),
        fontSize = 17.sp),
    subtitle: String? = null,
    subtitleStyle: TextStyle = TextStyle(fontSize = 15.sp),
    imageRes: Int = CommonDrawableIds.informationIcon,
    tint: ColorFilter? = null, compact: Boolean = false,
    backgroundColor: Color = colorWindowBackground(),
    borderColor: Int = CommonColorIds.frameBorder, cornerRadius: Dp = 16.dp
) {
    // The caller's modifier comes first, then fillMaxWidth, then the fill, then the border, so the
    // border is drawn over the background.
    Row(modifier = modifier.fillMaxWidth().background(color = backgroundColor,
        shape = RoundedCornerShape(size = cornerRadius)).border(width = 1.dp,
        brush = SolidColor(colorResource(id = borderColor)),
        shape = RoundedCornerShape(size = cornerRadius))) {
        // In compact mode the image has no top padding and is centered vertically instead
        Image(painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, top = if (compact) 0.dp else 16.dp)
                .thenIf(compact) {
                    // align is a RowScope modifier, reachable because this lambda runs inside
                    // Row's content; without compact the icon stays at the top, 16 dp down, level
                    // with the text column's top padding.
                    align(Alignment.CenterVertically)
                },
            colorFilter = tint)

        // Its 16 dp start padding plus the image's 16 dp start padding gives 16 dp between icon
        // and text.
        Column(modifier = Modifier.padding(16.dp)) {
            if (title != null) {
                Text(text = title, style = titleStyle)
            }

            if (subtitle != null) {
                // The 8 dp gap applies only below a title, so a lone subtitle starts right at the
                // column's 16 dp top padding.
                Text(text = subtitle,
                    modifier = Modifier.padding(top = if (title != null) 8.dp else 0.dp),
                    style = subtitleStyle)
            }

        }

    }

}
