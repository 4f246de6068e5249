/*
 * Receives each LoadSubThemesInteractor.loadSubThemes outcome: a sub-theme list or a network
 * exception.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.interactor

interface SubThemesPresenter {

    fun present(result: LoadSubThemesInteractor.SubThemesResult)

}
