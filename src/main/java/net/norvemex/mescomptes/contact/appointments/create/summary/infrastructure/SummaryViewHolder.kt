package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure

internal class SummaryViewHolder(
        val view: SummaryView
        )
