/*
 * Converts MoreInfoContent entities into view models in the same order, one per entry, copying
 * titleBlock to title and textBlock to description; an empty input gives an empty list.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

import fr.lorveto.comptes.entity.MoreInfoContent

internal fun List<MoreInfoContent>.mapToViewModels(): List<MoreInfoContentViewModel> {
    val contentViewModels = mutableListOf<MoreInfoContentViewModel>()
    for (content in this) {
        contentViewModels.add(
            MoreInfoContentViewModel(
                title = content.titleBlock,
                description = content.textBlock
            )
        )
    }
    return contentViewModels
}
