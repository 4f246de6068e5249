/*
 * Exposes each colour as an Int field holding its R.color id, so callers reach these resources
 * through this object instead of R.
 */
package fr.lorveto.resources.mc

/**
 * Colour resource ids of the legacy components.
 */
object McColors {
    val iconTint: Int = R.color.mc_icon_tint
    val frameBackground: Int = R.color.mc_frame_background
    val subtitleText: Int = R.color.mc_subtitle_text
    val linkColor: Int = R.color.mc_link_color
    val background_default_3: Int = R.color.mc_background_default_3
    val content_focused: Int = R.color.mc_content_focused
}
