/*
 * Holds the opacity and color values an option item draws with. The state-layer opacity defaults
 * to 1 and the card color to null. The secondary constructor builds the same data from token-table
 * names, passing each one to its primary property.
 */
package fr.lorveto.designsystem.components.optionitem

import androidx.compose.ui.graphics.Color

/**
 * The primary constructor has no default for the opacity of the card or for either text color.
 */
data class OptionItemResources(
    val cardOpacity: Float,
    val stateLayerOpacity: Float = 1f,
    val labelColor: Color,
    val descriptionColor: Color,
    val cardColor: Color? = null,
) {
    /** The token-table form (OptionItemResourcesKt): opacity tokens named *BorderWidth, state-layer tint optional. */
    constructor(
        checkBoxBorderWidth: Float = 1f,
        borderWidth: Float,
        checkBoxTint: Color? = null,
        bckgdColor: Color,
        contentColor: Color,
    ) : this(
        cardOpacity = borderWidth,
        stateLayerOpacity = checkBoxBorderWidth,
        labelColor = bckgdColor,
        descriptionColor = contentColor,
        cardColor = checkBoxTint,
    )
}
