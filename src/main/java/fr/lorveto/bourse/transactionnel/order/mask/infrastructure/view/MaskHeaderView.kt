/*
 * Describes what the order mask header can display: the account statement header and the cash and
 * quantity availability. Both arrive as ready-made view models.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementHeaderViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AvailabilityViewModel

interface MaskHeaderView {
    fun showAccountStatementHeader(
        accountStatementHeader: AccountStatementHeaderViewModel
    )

    fun showAvailability(availability: AvailabilityViewModel)
}
