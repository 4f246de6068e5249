/*
 * Holds an optional title and subtitle, plus the options listed in a multi-choice sheet.
 */
package fr.lorveto.assistance.detail.infrastructure

data class AssistanceDetailMultiChoiceBottomSheetDisplayModel(
    val title: String?,
    val subTitle: String?,
    val optionList: List<ContactOption>,
)
