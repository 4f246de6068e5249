package fr.lorveto.resources.mc

/**
 * Resource ids of the legacy components: the keypass illustration, and the colours that the
 * buttons, tabs and drop-down fields read with colorResource.
 */
object McDrawables {
    val ID_SETTINGS_KEYPASS: Int = R.drawable.ic_settings_keypass
    val greyButtonBackground: Int = R.color.mc_grey_button_background
    val greyButtonContent: Int = R.color.mc_grey_button_content
    val mcTabIndicator: Int = R.color.mc_tab_indicator
    val textColor: Int = R.color.textColor
}
