/*
 * Presents the sub-theme loading result on CjMecontentView. A Success becomes view models through
 * SubThemeMapper and is passed to the view's showCauses method. A Failure is turned into a
 * displayable error by the ErrorProvider and shown with showError.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step2subthemes

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.LoadSubThemesInteractor
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesPresenter as SubThemesResultPresenter
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView

internal class SubThemesPresenter(
    val view: CjMecontentView,
    val errorPresenter: ErrorProvider
) : SubThemesResultPresenter {
    override fun present(response: LoadSubThemesInteractor.SubThemesResult) {
        when (response) {
            is LoadSubThemesInteractor.SubThemesResult.Success -> {
                view.showCauses(SubThemeMapper.mapSubThemes(response))
            }
            is LoadSubThemesInteractor.SubThemesResult.Failure -> {
                view.showError(errorPresenter.toError(response.exception))
            }
        }
    }
}
