/*
 * Exposes the card ceiling waiting view model that the waiting screen retrieves.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.waiting

import fr.lorveto.bellaren.card.ceilings.update.waiting.presentation.CardCeilingWaitingStatusWithSessionViewModel

interface WaitingViewModelProvider {
    val viewModel : CardCeilingWaitingStatusWithSessionViewModel
}
