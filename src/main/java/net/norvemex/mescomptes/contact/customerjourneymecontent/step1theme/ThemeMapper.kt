/*
 * Turns domain Theme objects into CjMecontentViewModel rows for the view. The public mapThemes
 * entry point hands off to a private converter, which produces one row per theme in input order.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step1theme

import fr.lorveto.costumerjourneymecontent.domain.Theme
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel

internal object ThemeMapper {
    @JvmStatic
    fun mapThemes(themes: List<Theme>): List<CjMecontentViewModel> {
        return toThemeViewModels(themes)
    }

    private fun toThemeViewModels(themes: List<Theme>): List<CjMecontentViewModel> {
        return themes.map { theme ->
            CjMecontentViewModel(theme.code, theme.label, theme.description)
        }
    }
}
