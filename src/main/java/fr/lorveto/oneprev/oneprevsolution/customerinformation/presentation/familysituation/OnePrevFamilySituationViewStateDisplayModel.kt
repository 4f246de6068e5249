/*
 * Everything the family situation screen renders: the display model, a spouse picker date that is
 * never null, and the selectable civil status and regime items.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import org.threeten.bp.LocalDate

data class OnePrevFamilySituationViewStateDisplayModel(
    val familySituationDisplayModel: OnePrevFamilySituationDisplayModel,
    val spouseBirthDate: LocalDate,
    val civilStatusItems: List<ValueParam>,
    val matrimonialRegimeItems: List<ValueParam>
)
