/*
 * Builds CjMecontentViewModel rows from a successful causes result, one per entry of its causes
 * list in the same order, copying code, label and description. The public static entry point
 * delegates to the private converter.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step3causes

import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel

internal object CauseMapper {
    @JvmStatic
    fun mapCauses(success: CausesInteractor.CausesResult.Success): List<CjMecontentViewModel> {
        return toCauseViewModels(success)
    }

    private fun toCauseViewModels(success: CausesInteractor.CausesResult.Success): List<CjMecontentViewModel> {
        return success.causes.map { theme ->
            CjMecontentViewModel(theme.code, theme.label, theme.description)
        }
    }
}
