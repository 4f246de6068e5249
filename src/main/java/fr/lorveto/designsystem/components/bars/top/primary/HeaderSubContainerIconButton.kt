package fr.lorveto.designsystem.components.bars.top.primary

/**
 * Data class for the header sub container icon button.
 * @param drawable the drawable resource id.
 * @param contentDescription the content description.
 * @param onClick the click listener.
 */
data class HeaderSubContainerIconButton(
    val drawable: Int,
    val contentDescription: String,
    val onClick: () -> Unit,
)
