/*
 * Wraps a SummaryView reference in a single read-only property.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure

class SummaryViewHolder(
        val view: SummaryView
        )
