package fr.lorveto.resources.common

/**
 * Icon drawable resource ids shared by the components.
 */
object BnppIcons {
    val arrowChevronDown24: Int = R.drawable.ic_arrow_chevron_down_24
}
