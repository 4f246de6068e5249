/*
 * Wraps a single CardSummaryView so it can be passed as one value.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryView

class FormViewHolder(val view: CardSummaryView)
