package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

/**
 * Interface to request to be notified
 * of sub themes selection
 */
interface SubThemeSelectionListener {

    /**
     * A theme/subtheme has been selected
     * @param subThemeId a theme selected among my product
     */
    fun selectTheme(subThemeId: String)
}
