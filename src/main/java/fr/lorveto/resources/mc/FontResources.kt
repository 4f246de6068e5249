package fr.lorveto.resources.mc

/**
 * Font resources of the legacy theme; every face is drawn from the same font file.
 */
object FontResources {
    val regular: Int = R.font.mc_font
    val medium: Int = R.font.mc_font
    val bold: Int = R.font.mc_font
    val headingNormal: Int = R.font.mc_font
    val headingAccent: Int = R.font.mc_font
    val headingStrong: Int = R.font.mc_font
    val headingEmphasis: Int = R.font.mc_font
}
