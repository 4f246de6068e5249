/*
 * Holds a single ConfirmationNavigationView as a read-only property.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationNavigationView

class ConfirmationViewHolder(
    val confirmationView: ConfirmationNavigationView
)
