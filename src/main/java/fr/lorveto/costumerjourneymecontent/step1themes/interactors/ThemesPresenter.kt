/*
 * Receives the theme load result, success or failure, from the interactor.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.interactors

interface ThemesPresenter {
    fun present(result: ThemesInteractor.ThemesResult)
}
