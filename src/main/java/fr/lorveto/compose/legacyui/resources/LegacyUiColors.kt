package fr.lorveto.compose.legacyui.resources

/**
 * Colour resource ids of the legacy waiting screens.
 */
object LegacyUiColors {
    val ACTION_TEXT: Int = R.color.mc_action_text
}
