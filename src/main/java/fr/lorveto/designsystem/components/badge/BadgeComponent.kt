/*
 * Draws a badge as an empty rounded box whose size, colours, border and corner radius come from
 * getBadgeResources for the chosen badge and border variants.
 */
package fr.lorveto.designsystem.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Badges drawn from getBadgeResources: the variant picks size, colours, border and radius.
 */
object BadgeComponent {

    /** A dot badge (no count) with a transparent border. */
    @Composable
    fun IndeterminateTransparent(modifier: Modifier = Modifier) =
        Base(modifier, getBadgeResources(BadgeVariant.INDETERMINATE, BorderVariant.TRANSPARENT))

    /**
     * Every visual value comes from resource. The Box has no content, so its size is the minimum
     * size unless the incoming constraints or the modifier make it larger.
     */
    @Composable
    private fun Base(modifier: Modifier, resource: BadgeResource) {
        // The border and the background take one shape, so they follow the same corners.
        val shape = RoundedCornerShape(resource.borderRadius.dp)
        Box(
            modifier = modifier
                .defaultMinSize(minWidth = resource.minSize.dp, minHeight = resource.minSize.dp)
                .border(resource.borderWidth.dp, resource.borderColor, shape)
                .background(resource.backgroundColor, shape)
        )
    }
}
