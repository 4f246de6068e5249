/*
 * Receives the clicked card's entry view model; the card-selection fragment implements it to
 * select that card.
 */
package net.norvemex.mescomptes.smartcontestation.cardselection

import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.SmartContestationCreditCardEntryViewModel as CreditCardEntryViewModel

interface CreditCardClickListener {
    fun onCreditCardClicked(selectedCardViewModel: CreditCardEntryViewModel)
}
