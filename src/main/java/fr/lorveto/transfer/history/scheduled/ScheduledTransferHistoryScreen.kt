/*
 * Holds a scheduled transfer history view as a public read-only property.
 */
package fr.lorveto.transfer.history.scheduled

import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryView

class ScheduledTransferHistoryScreen(val view: ScheduledTransferHistoryView)
