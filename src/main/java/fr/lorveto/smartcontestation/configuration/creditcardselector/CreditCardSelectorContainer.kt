/*
 * Holds a single CreditCardSelectorView in an immutable holder with no behavior.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector

import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorView

class CreditCardSelectorContainer(
        val view: CreditCardSelectorView,
)
