package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.LoadSubThemesInteractor

/**
 * Controller component to orchestrate user input to
 * select a subtheme
 */
class SubThemeSelectionHandler(private val interactor: LoadSubThemesInteractor) : SubThemeSelectionListener {

    /**
     * The selected id is passed straight through as the theme whose sub-themes are loaded.
     */
    override fun selectTheme(themeId: String) {
        interactor.loadSubThemes(themeId)
    }
}
