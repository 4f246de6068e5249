/*
 * Ceiling outcome: NoCeilingChosen, or NotToHandle carrying usage percent, ceiling amount, end
 * date, operation type and an optional profile segment.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.soscard.infrastructure.OperationType

sealed class CeilingSelection {
    object NoCeilingChosen : CeilingSelection()

    data class NotToHandle(
        val percent: Int,
        val ceilingAmount: Int,
        val date: org.threeten.bp.LocalDate?,
        val type: OperationType,
        val segment: ProfileType?
    ) : CeilingSelection()
}
