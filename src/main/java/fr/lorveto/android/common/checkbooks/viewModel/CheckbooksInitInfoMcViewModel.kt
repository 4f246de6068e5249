/*
 * Gathers what an order screen needs: the account, type and delivery mode choices, the order
 * session, and two flags about how checkbook counts and numbers are displayed.
 */
package fr.lorveto.android.common.checkbooks.viewModel

import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession

data class CheckbooksInitInfoMcViewModel(
    val accounts: List<CheckbooksAccountViewModel>,
    val types: List<CheckbooksTypeViewModel>,
    val deliveryModes: List<CheckbooksDeliveryModeViewModel>,
    val session: CheckbooksOrderSession,
    val displayCheckBooKCountEntry: Boolean,
    val displayAllCheckbookNumbers: Boolean
)
