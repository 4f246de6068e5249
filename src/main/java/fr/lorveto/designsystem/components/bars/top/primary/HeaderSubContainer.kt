package fr.lorveto.designsystem.components.bars.top.primary

/**
 * Data class for the header sub container.
 * @param text the text displayed in the header sub container.
 * @param iconButton the icon button displayed in the header sub container.
 */
data class HeaderSubContainer(
    val text: String,
    val iconButton: HeaderSubContainerIconButton?,
)
