/*
 * Everything the child form renders: the child's fields, the parsed birth date, relative-link
 * options, the mode and whether continuing is allowed.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import org.threeten.bp.LocalDate

data class OnPrevChildViewStateDisplayModel(
    val onePrevChildDisplayModel: OnePrevChildDisplayModel,
    val birthDateLocalDate: LocalDate,
    val relativeLinksItems: List<ValueParam>,
    val isNewChild: Boolean,
    val isContinueButtonEnabled: Boolean
)
