/*
 * Wraps a SubjectView reference in a single read-only property.
 */
package net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure

class SubjectViewHolder(
        val view: SubjectView
        )
