/*
 * Draws a bordered note box. DefaultNote turns a severity into NoteColors through
 * NoteResources.default and passes everything to the private Base. Base puts a tinted icon beside
 * a column that holds the optional title, the description and the optional link. Any future
 * variant only has to supply another NoteColors to Base.
 */
package fr.lorveto.designsystem.components.note

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Note: an icon, an optional title, a description and an optional link button, in a bordered box
 * coloured by its severity (NoteResources).
 */
object NoteComponent {

    /**
     * The button defaults to null, so a note has no link unless one is passed. The title has no
     * default, so callers must pass null explicitly to leave it out.
     */
    @Composable
    fun DefaultNote(
        modifier: Modifier = Modifier,
        @DrawableRes iconResId: Int,
        severity: NoteSeverity,
        title: String?,
        description: String,
        button: NoteButton? = null,
    ) = Base(modifier, iconResId, NoteResources.default(severity), title, description, button)

    @Composable
    private fun Base(
        modifier: Modifier,
        @DrawableRes iconResId: Int,
        colors: NoteColors,
        title: String?,
        description: String,
        button: NoteButton?,
    ) {
        // The theme radius is a plain Float number of dp, so .dp turns it into a unit. Border and
        // background use this one shape, so the fill follows the same rounded outline as the
        // border.
        val shape = RoundedCornerShape(GYTheme.borderRadiusAlias.base06.dp)
        // padding is applied after border and background, so it sits inside the coloured box
        // rather than around it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .border(1.dp, colors.border, shape)
                .background(colors.background, shape)
                .padding(GYTheme.spacingAlias.base06.dp),
        ) {
            // The tint replaces the drawable's own colours, so the icon takes the severity's icon
            // colour.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colors.icon),
            )
            Spacer(modifier = Modifier.width(GYTheme.spacingAlias.selectorGap.dp))
            // weight(1f) gives the text column all the width left after the 24 dp icon and the
            // gap, so long descriptions wrap instead of pushing the box wider.
            Column(modifier = Modifier.weight(1f)) {
                // When the title is null, nothing is drawn and the description moves up to the top
                // of the column.
                title?.let { Text(text = it, style = GYTheme.typographyAlias.button08, color = colors.title) }
                Text(text = description, style = GYTheme.typographyAlias.body02, color = colors.description)
                // The link is always enabled. Its label and its tap action come straight from the
                // NoteButton.
                button?.let { LinksComponent.PrimaryLink(text = it.text, enabled = true, onClick = it.onClick) }
            }
        }
    }
}
