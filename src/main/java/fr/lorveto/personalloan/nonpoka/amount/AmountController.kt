/*
 * Holds the AmountView passed at construction and declares no behaviour of its own.
 */
package fr.lorveto.personalloan.nonpoka.amount

import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountView

class AmountController(val view: AmountView)
