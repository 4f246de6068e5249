package fr.lorveto.resources.common

/**
 * Colour resource ids shared by the fields.
 */
object CommonColors {
    val field_background: Int = R.color.mc_field_background
}
