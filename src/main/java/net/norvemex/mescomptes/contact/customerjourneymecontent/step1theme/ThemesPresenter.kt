/*
 * Receives the result of loading themes and forwards it to the shared CjMecontentView. A success
 * is mapped through ThemeMapper into view models and shown as items. A failure is turned into a
 * displayable error by the ErrorProvider and passed to showError.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step1theme

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesInteractor
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesPresenter as ThemesResultPresenter
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView

internal class ThemesPresenter(
    val view: CjMecontentView,
    val errorPresenter: ErrorProvider
) : ThemesResultPresenter {
    override fun present(themesResponse: ThemesInteractor.ThemesResult) {
        when (themesResponse) {
            is ThemesInteractor.ThemesResult.Success -> {
                // An empty theme list still reaches showItems, as an empty list of view models.
                val viewModels = ThemeMapper.mapThemes(themesResponse.themes)
                view.showItems(viewModels)
            }
            is ThemesInteractor.ThemesResult.Failure -> {
                view.showError(errorPresenter.toError(themesResponse.exception))
            }
        }
    }
}
