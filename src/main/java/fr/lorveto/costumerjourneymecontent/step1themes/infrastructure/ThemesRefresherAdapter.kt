/*
 * Implements the refresh contract by passing each refresh call straight to the themes interactor's
 * loadThemes.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesInteractor

class ThemesRefresherAdapter(private val themesInteractor: ThemesInteractor) : ThemesRefresher {

    override fun refresh() {
        themesInteractor.loadThemes()
    }

}
