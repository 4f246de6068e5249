/*
 * Wraps a SummaryView, exposing it through the public view property.
 */
package fr.lorveto.cardupgrade.summary

import fr.lorveto.cardupgrade.summary.infrastructure.SummaryView

class CardUpgradeSummaryViewHolder(val view: SummaryView)
