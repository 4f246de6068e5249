package fr.lorveto.resources.mc

/**
 * Colour resource ids of the legacy dialogs.
 */
object McColorIds {
    val dialogTextColor: Int = R.color.mc_dialog_text_color
}
