package fr.lorveto.designsystem

/**
 * Font resources of the design system; every face is drawn from the app's one font file.
 */
object FontResources {
    val primaryFont: Int = fr.lorveto.resources.mc.R.font.mc_font
    val secondaryFontRegular: Int = fr.lorveto.resources.mc.R.font.mc_font
    val secondaryFontMedium: Int = fr.lorveto.resources.mc.R.font.mc_font
    val secondaryFontBold: Int = fr.lorveto.resources.mc.R.font.mc_font
    val secondaryFontLight: Int = fr.lorveto.resources.mc.R.font.mc_font
}
