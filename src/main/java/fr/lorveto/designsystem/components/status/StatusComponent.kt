/*
 * Six public entry points each choose the primary or secondary look (a true or false flag) and a
 * variant, then hand these with the StatusType to getStatusResources. They pass the resulting
 * StatusResources to the private Status, which takes every colour and the underline from them.
 * Adding a look or a variant therefore means another entry point and another branch in
 * getStatusResources, with no change to the layout.
 */
package fr.lorveto.designsystem.components.status

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Status label: a short text on a coloured container, in a primary or secondary look and in the
 * default, alternative or reversed variant, coloured by its [StatusType].
 */
object StatusComponent {

    /**
     * The first argument is true for the three primary functions and false for the three secondary
     * ones. Within each group, only the variant changes.
     */
    @Composable
    fun primaryDefault(modifier: Modifier = Modifier, text: String, icon: Painter? = null, state: StatusType) =
        Status(modifier, text, icon, getStatusResources(true, StatusVariant.DEFAULT, state))

    @Composable
    fun primaryAlternative(modifier: Modifier = Modifier, text: String, icon: Painter? = null, state: StatusType) =
        Status(modifier, text, icon, getStatusResources(true, StatusVariant.ALTERNATIVE, state))

    @Composable
    fun primaryReversed(modifier: Modifier = Modifier, text: String, icon: Painter? = null, state: StatusType) =
        Status(modifier, text, icon, getStatusResources(true, StatusVariant.REVERSED, state))

    @Composable
    fun secondaryDefault(modifier: Modifier = Modifier, text: String, icon: Painter? = null, state: StatusType) =
        Status(modifier, text, icon, getStatusResources(false, StatusVariant.DEFAULT, state))

    @Composable
    fun secondaryAlternative(modifier: Modifier = Modifier, text: String, icon: Painter? = null, state: StatusType) =
        Status(modifier, text, icon, getStatusResources(false, StatusVariant.ALTERNATIVE, state))

    @Composable
    fun secondaryReversed(modifier: Modifier = Modifier, text: String, icon: Painter? = null, state: StatusType) =
        Status(modifier, text, icon, getStatusResources(false, StatusVariant.REVERSED, state))

    /**
     * Shared layout: optional active dot, optional icon and the text on the container colour, with
     * the persistent line under it when the resources give one.
     */
    @Composable
    private fun Status(modifier: Modifier, text: String, icon: Painter?, resources: StatusResources) {
        // width(IntrinsicSize.Max) sizes the column to its widest child, the label row. The
        // fillMaxWidth underline therefore spans exactly the label and not the whole parent. clip
        // comes before background, so the fill and the underline get the 4 dp corners.
        Column(modifier = modifier.width(IntrinsicSize.Max).clip(RoundedCornerShape(4.dp)).background(resources.container)) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A null activeIndicator draws no dot. drawCircle with no radius uses half the 6
                // dp canvas, which gives a 3 dp circle centred in it.
                resources.activeIndicator?.let { color ->
                    Canvas(modifier = Modifier.size(6.dp)) { drawCircle(color = color) }
                }
                icon?.let {
                    // The icon is tinted with the same content colour as the text, so both change
                    // together with the state.
                    Icon(painter = it, contentDescription = null, tint = resources.content, modifier = Modifier.size(16.dp))
                }
                Text(text = text, color = resources.content, style = GYTheme.typographyAlias.captionBold)
            }
            // The underline needs both a colour and a thickness. If either one is null, nothing is
            // drawn under the label.
            val line = resources.persistentIndicator
            val thickness = resources.underlinedIndicator
            if (line != null && thickness != null) {
                // The spacer sits below the padded row, not inside it, so the line reaches both
                // edges of the container at its bottom.
                Spacer(Modifier.fillMaxWidth().height(thickness).background(line))
            }
        }
    }
}
