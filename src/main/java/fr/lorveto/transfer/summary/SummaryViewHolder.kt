/*
 * Holds the view that shows a one-off transfer summary.
 */
package fr.lorveto.transfer.summary

import fr.lorveto.transfer.summary.unit.common.UnitSummaryView

class SummaryViewHolder(val view: UnitSummaryView)
