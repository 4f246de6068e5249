/*
 * Display contract the journey drives as it moves through its steps. It shows themes, causes or
 * items as CjMecontentViewModel lists, and agency descriptions one at a time or as a list. It also
 * has an empty state, an error display and a call to end loading.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.AgencyViewModel

interface CjMecontentView {

    fun showThemes(themesViewModelList: List<CjMecontentViewModel>)

    fun showEmptyState()

    fun showCauses(causesViewModelList: List<CjMecontentViewModel>)

    fun showItems(itemsViewModelList: List<CjMecontentViewModel>)

    fun showDescription(descriptionViewModel: AgencyViewModel)

    fun showDescriptions(descriptionViewModelList: List<AgencyViewModel>)

    fun showError(error: ErrorDisplayModel)

    fun hideLoading()

}
