/*
 * Contract for anything that can start a reload of the themes.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

interface ThemesRefresher {

    /**
     * Trigger themes refresh
     */
    fun refresh()
}
