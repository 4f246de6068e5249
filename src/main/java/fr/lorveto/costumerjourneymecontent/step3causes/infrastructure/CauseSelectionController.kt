package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

/**
 * Entry point for the cause step, called once a theme and a sub-theme are both chosen.
 */
interface CauseSelectionController {

    /**
     * Loads the causes of the selected theme and sub-theme through
     * [fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor]
     *
     *
     * @param themeId Id of the selected theme.
     * @param subThemeId Id of the selected sub-theme.
     */
    fun selectCause(themeId: String, subThemeId: String)
}
