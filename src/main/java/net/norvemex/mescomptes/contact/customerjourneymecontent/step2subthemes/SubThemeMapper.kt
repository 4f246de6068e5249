/*
 * Converts a successful sub-theme load into CjMecontentViewModel rows, copying code, label and
 * description from each entry of subThemeList in order. mapSubThemes takes the whole Success
 * result, and the private helper does the mapping.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step2subthemes

import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.LoadSubThemesInteractor
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel

internal object SubThemeMapper {
    @JvmStatic
    fun mapSubThemes(success: LoadSubThemesInteractor.SubThemesResult.Success): List<CjMecontentViewModel> {
        return toSubThemeViewModels(success)
    }

    private fun toSubThemeViewModels(success: LoadSubThemesInteractor.SubThemesResult.Success): List<CjMecontentViewModel> {
        return success.subThemeList.map { theme ->
            CjMecontentViewModel(theme.code, theme.label, theme.description)
        }
    }
}
